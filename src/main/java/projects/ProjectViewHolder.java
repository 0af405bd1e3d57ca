package projects;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IntroPagerAdapter;

import com.google.android.material.card.MaterialCardView;
import views.LayoutBinding;

/** Holds one product card (layout fragment_intro_item): card c, photo d, title f. */
public final class ProjectViewHolder extends RecyclerView.ViewHolder {
    public final IntroPagerAdapter adapter;
    public final LayoutBinding binding;

    public ProjectViewHolder(IntroPagerAdapter adapter, LayoutBinding binding) {
        super((MaterialCardView) binding.c);
        this.adapter = adapter;
        this.binding = binding;
    }
}
