package projects;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IntroPagerAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.internal.e_2;

/** Holds one product card (layout fragment_intro_item): card c, photo d, title f. */
public final class ProjectViewHolder extends RecyclerView.ViewHolder {
    public final IntroPagerAdapter adapter;
    public final e_2 binding;

    public ProjectViewHolder(IntroPagerAdapter adapter, e_2 binding) {
        super((MaterialCardView) binding.c);
        this.adapter = adapter;
        this.binding = binding;
    }
}
