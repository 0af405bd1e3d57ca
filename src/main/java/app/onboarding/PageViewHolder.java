/*
 * Holds the inflated ItemBinding for a kind 1 info page so onBindViewHolder can reach its views.
 */
package app.onboarding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class PageViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public PageViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
