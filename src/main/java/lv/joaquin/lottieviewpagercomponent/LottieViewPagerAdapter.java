/*
 * Supplies the pages of a ViewPager: each page inflates lottie_pager_item and, when decoration
 * items were given, fills its header, subheader and action text from the item at that page's
 * position. The page count comes from the animation path list or from the time array, depending on
 * the constructor used. The type, time array and paths are only stored and handed back through
 * getters. Taps on any page's action text go to the one Listener.
 */
package lv.joaquin.lottieviewpagercomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LottieViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LottiePager.Type mType;

    private List<String> mLottieAnimationPaths = new ArrayList<>();
    private List<LottieViewPagerDecorationItem> mDecorationItems = new ArrayList<>();
    private double[] lottieTimeArray;
    /**
     * Returned by getCount; set from the path list size or the time array length, and zero for the
     * three-argument constructor.
     */
    int mPagerSize;

    private Listener mListener;

    public interface Listener {
        void onActionTextClick();
    }

    public LottieViewPagerAdapter(
            Context context,
            LottiePager.Type type,
            List<String> lottieAnimationPaths,
            List<LottieViewPagerDecorationItem> viewPagerDecorationItems,
            Listener listener
    ) {
        this.mContext = context;
        this.mType = type;
        this.mDecorationItems = viewPagerDecorationItems;
        this.mLottieAnimationPaths = lottieAnimationPaths;
        this.mPagerSize = lottieAnimationPaths.size();
        this.mListener = listener;
    }

    /**
     * Only the time array and type are set; the page count stays zero.
     */
    public LottieViewPagerAdapter(Context context, LottiePager.Type type, double[] lottieTimeArray) {
        this.mContext = context;
        this.mType = type;
        this.lottieTimeArray = lottieTimeArray;
    }

    public LottieViewPagerAdapter(
            Context context,
            LottiePager.Type type,
            double[] lottieTimeArray,
            List<LottieViewPagerDecorationItem> viewPagerDecorationItems,
            Listener listener
    ) {
        this.mContext = context;
        this.mType = type;
        this.lottieTimeArray = lottieTimeArray;
        this.mPagerSize = lottieTimeArray.length;
        // The page count follows the time array, so the decoration list needs an entry for each
        // time value.
        this.mDecorationItems = viewPagerDecorationItems;
        this.mListener = listener;
    }

    @Override public int getCount() {
        return mPagerSize;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Not attached here because the view is added to the container explicitly once its texts
        // are set.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.lottie_pager_item, container, false);

        TextView tvHeader = layout.findViewById(R.id.header);
        TextView tvSubHeader = layout.findViewById(R.id.subheader);
        TextView tvActionText = layout.findViewById(R.id.action_text);

        // An empty list skips decoration, and the layout's default texts stay as they are.
        if (mDecorationItems.size() > 0) {
            // Items are looked up by page position, so a three-page pager needs items 0 to 2.
            LottieViewPagerDecorationItem item = mDecorationItems.get(position);

            // A null text hides the view with GONE so it takes no space; setText(null) then leaves
            // it empty.
            tvHeader.setVisibility(item.getHeader() != null ? View.VISIBLE : View.GONE);
            tvHeader.setText(item.getHeader());

            tvSubHeader.setVisibility(item.getSubheader() != null ? View.VISIBLE : View.GONE);
            tvSubHeader.setText(item.getSubheader());

            tvActionText.setVisibility(item.getActionText() != null ? View.VISIBLE : View.GONE);
            tvActionText.setText(item.getActionText());
            // No position is passed, so the listener cannot tell which page's action text was
            // tapped.
            tvActionText.setOnClickListener(v -> {
                mListener.onActionTextClick();
            });
        }

        container.addView(layout);
        // The view itself is the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return layout;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public LottiePager.Type getType() {
        return mType;
    }

    public double[] getLottieTimeArray() {
        // Returns the stored array reference, or null when the path list constructor was used.
        return lottieTimeArray;
    }

    public List<String> getLottieAnimationPaths() {
        return mLottieAnimationPaths;
    }
}
