/*
 * Serves three lists from one RecyclerView adapter, chosen by the constructor through kind: 0 for
 * the tip pages of IntroFragment, 1 for the info pages of HiltIntroFragment, and 2 for a list of
 * Project items. Each of onCreateViewHolder, onBindViewHolder and getItemCount switches on kind,
 * so the holder type, the shape of items and the count stay matched. The page kinds pull their
 * titles and bodies from string arrays indexed by position, while the project kind loads each
 * image from its URL.
 */
package app.onboarding;

import viewbinding.ViewBinder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.l_2;
import com.bumptech.glide.o_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import htmltext.HtmlHelper;

import java.util.List;

import cache.CachePolicy;

import clicks.ClickRouter;

import models.Project;

import projectlist.ProjectListHost;

import projects.ProjectClickListener;
import projects.ProjectViewHolder;

import views.ItemBinding;
import views.LayoutBinding;

public final class IntroPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per instance; every switch below relies on it to know how to cast items and host.
     */
    public final int kind;
    public final Object host;
    /**
     * Holds an int[] of drawable IDs for kinds 0 and 1, one entry per page, or a List<Project> for
     * kind 2.
     */
    public final Object items;

    public IntroPagerAdapter(IntroFragment frag) {
        this.kind = 0;
        this.host = frag;
        // Eleven images, so getItemCount gives 11 and position 10 is the last page, the one that
        // shows the done button.
        this.items = new int[]{
                R.drawable.intro_fragment_01,
                R.drawable.intro_fragment_02,
                R.drawable.intro_fragment_03,
                R.drawable.intro_fragment_04,
                R.drawable.intro_fragment_05,
                R.drawable.intro_fragment_06,
                R.drawable.intro_fragment_07,
                R.drawable.intro_fragment_08,
                R.drawable.intro_fragment_09,
                R.drawable.intro_fragment_10,
                R.drawable.intro_fragment_11,
        };
    }

    public IntroPagerAdapter(HiltIntroFragment frag) {
        this.kind = 1;
        this.host = frag;
        // Ten images; position 9 is the last page.
        this.items = new int[]{
                R.drawable.intro_info_01,
                R.drawable.intro_info_02,
                R.drawable.intro_info_03,
                R.drawable.intro_info_04,
                R.drawable.intro_info_05,
                R.drawable.intro_info_06,
                R.drawable.intro_info_07,
                R.drawable.intro_info_08,
                R.drawable.intro_info_09,
                R.drawable.intro_info_10,
        };
    }

    /**
     * Keeps the given list reference itself; the count and each bind read it directly.
     */
    public IntroPagerAdapter(List<Project> projects, ProjectListHost listener) {
        this.kind = 2;
        this.items = projects;
        this.host = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                return new TipViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            case 1:
                return new PageViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
            default:
                // Project rows are bound by hand: each required child is looked up in turn, and i
                // tracks the ID being sought so the exception names the first one missing, e.g.
                // intro_title when the photo was found but the title was not.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_intro_item, parent, false);
                int i = R.id.intro_photo;
                ImageView introPhoto = (ImageView) ViewBinder.findChildViewById(R.id.intro_photo, view);
                if (introPhoto != null) {
                    i = R.id.intro_title;
                    MaterialTextView introTitle = (MaterialTextView) ViewBinder.findChildViewById(R.id.intro_title, view);
                    if (introTitle != null) {
                        LayoutBinding binding = new LayoutBinding((MaterialCardView) view, introPhoto, introTitle, 19);
                        return new ProjectViewHolder(this, binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                TipViewHolder vh = (TipViewHolder) holder;
                // The title and body arrays are read again on every bind and indexed by position.
                // Each must have at least as many entries as the drawable array, or the lookup
                // throws ArrayIndexOutOfBoundsException.
                String[] tipTitle = vh.binding.root.getContext()
                        .getResources().getStringArray(R.array.intro_fragment_tip_heading);
                String[] tipBody = vh.binding.root.getContext()
                        .getResources().getStringArray(R.array.intro_fragment_tip);
                vh.binding.title.setText(tipTitle[position]);

                // From API 24 (N) the body goes through HtmlHelper.fromHtml; older releases use
                // the single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vh.binding.body.setText(HtmlHelper.fromHtml(tipBody[position]));
                } else {
                    vh.binding.body.setText(Html.fromHtml(tipBody[position]));
                }

                int[] array = (int[]) items;
                vh.binding.image.setImageResource(array[position]);
                ImageView next = vh.binding.nextArrow;
                ImageView prev = vh.binding.previousArrow;
                // Position 0 is tested first, so a one-item list would hide the done button. With
                // 11 items, position 0 shows only next, 10 shows previous and done, and 1 to 9
                // show both arrows.
                if (position == 0) {
                    prev.setVisibility(View.INVISIBLE);
                    next.setVisibility(View.VISIBLE);
                    vh.binding.doneButton.setVisibility(View.GONE);
                } else {
                    View done = vh.binding.doneButton;
                    if (position == array.length - 1) {
                        prev.setVisibility(View.VISIBLE);
                        next.setVisibility(View.INVISIBLE);
                        done.setVisibility(View.VISIBLE);
                        // The listener is attached only on the last page; other pages just hide
                        // the button.
                        done.setOnClickListener(new ClickRouter(this, 4));
                    } else {
                        prev.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                        done.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                PageViewHolder pvh = (PageViewHolder) holder;
                String[] infoTitle = pvh.binding.root.getContext()
                        .getResources().getStringArray(R.array.intro_fragment_info_heading);
                String[] infoBody = pvh.binding.root.getContext()
                        .getResources().getStringArray(R.array.intro_fragment_info);
                pvh.binding.title.setText(infoTitle[position]);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pvh.binding.body.setText(HtmlHelper.fromHtml(infoBody[position]));
                } else {
                    pvh.binding.body.setText(Html.fromHtml(infoBody[position]));
                }

                int[] infoArray = (int[]) items;
                pvh.binding.image.setImageResource(infoArray[position]);
                // The arrows and the done button are set independently here, so a single-page list
                // would hide both arrows and still show done. With ten pages, position 9 shows
                // previous and done.
                pvh.binding.previousArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                pvh.binding.nextArrow.setVisibility(position != infoArray.length - 1 ? View.VISIBLE : View.INVISIBLE);
                View done = pvh.binding.doneButton;
                if (position == infoArray.length - 1) {
                    done.setVisibility(View.VISIBLE);
                    done.setOnClickListener(new ClickRouter(this, 6));
                } else {
                    done.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                ProjectViewHolder itemHolder = (ProjectViewHolder) holder;
                Project item = ((List<Project>) items).get(position);
                LayoutBinding itemBinding = itemHolder.binding;

                ((MaterialTextView) itemBinding.f).setText(item.getTitle());

                ImageView photo = (ImageView) itemBinding.d;
                // Fetches a request manager for the photo's context, builds a Drawable request
                // from its fields, passes the item's image URL and CachePolicy.DEFAULT, and loads
                // the result into photo.
                o_2 requestManager = com.bumptech.glide.b_2.d(photo.getContext());
                new l_2(requestManager.b, requestManager, Drawable.class, requestManager.c)
                        .A(item.getImageUrl())
                        .e(CachePolicy.DEFAULT)
                        .k()
                        .z(photo);

                ((MaterialCardView) itemBinding.c).setOnClickListener(new ProjectClickListener(0, itemHolder, item));
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                // Both page kinds count their drawables, not their string arrays, so the image
                // array sets the number of pages.
                return ((int[]) items).length;
            case 1:
                return ((int[]) items).length;
            default:
                return ((List<Project>) items).size();
        }
    }
}
