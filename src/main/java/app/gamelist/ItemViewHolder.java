package app.gamelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elberio.retroxel.R;

/**
 * The views of one game row (layout game_row), kept as the row's tag so a reused row is not
 * looked up again.
 */
public final class ItemViewHolder {
    public final Binding binding;

    public ItemViewHolder(View row) {
        binding = new Binding(row.findViewById(R.id.gameName), row.findViewById(R.id.gameGenre),
                row.findViewById(R.id.progressBar));
    }

    public static final class Binding {
        public final TextView name;
        public final TextView genre;
        /** A download's progress, which posted updates set. */
        public final ProgressBar progressBar;

        Binding(TextView name, TextView genre, ProgressBar progressBar) {
            this.name = name;
            this.genre = genre;
            this.progressBar = progressBar;
        }
    }
}
