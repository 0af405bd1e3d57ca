/*
 * Holds the inflated ItemBinding for a kind 0 tip page so onBindViewHolder can reach its views.
 */
package app.onboarding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.ItemBinding;

public final class TipViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public TipViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
