package app.gamelist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.data.GameItem;

import java.util.ArrayList;

/**
 * The rows of a game list, over the fragment's own list of games: what the fragment adds to that
 * list shows after notifyDataSetChanged.
 */
public final class GameListAdapter extends ArrayAdapter<Object> {
    public final int resource;
    public Activity activity;
    /** Whether the user accepted the license ("agree_license"). */
    public boolean licenseAccepted;

    public GameListAdapter(Activity activity, int resource, ArrayList games) {
        super(activity, resource, games);
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            row.setTag(new ItemViewHolder(row));
        }
        ItemViewHolder holder = (ItemViewHolder) row.getTag();
        GameItem game = (GameItem) getItem(position);
        holder.binding.name.setText(game.name);
        holder.binding.genre.setText(game.genre);
        return row;
    }
}
