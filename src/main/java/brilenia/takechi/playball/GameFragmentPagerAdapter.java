/*
 * Supplies the four result tabs for a ViewPager: each position from 0 to 3 gets a new fragment of
 * its own type and a title read from string resources through the stored context. Because
 * getItemPosition answers POSITION_NONE, a notifyDataSetChanged call makes the pager drop and
 * recreate every page instead of reusing them.
 */
package brilenia.takechi.playball;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class GameFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private CharSequence[] tabTitles;
    /**
     * Held only to resolve tab titles, so it must stay valid for as long as the pager asks for
     * titles.
     */
    private Context ctx;

    public GameFragmentPagerAdapter(FragmentManager manager, Context ctx) {
        super(manager);
        this.ctx = ctx;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 fall through the switch and yield an empty title.
        String desc = "";
        switch (position) {
            case 0:
                desc = ctx.getString(R.string.ScoresStats_1);
                break;
            case 1:
                desc = ctx.getString(R.string.ScoresStats_2);
                break;
            case 2:
                desc = ctx.getString(R.string.ScoresStats_3);
                break;
            case 3:
                desc = ctx.getString(R.string.ScoresStats_4);
                break;
        }
        return desc;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment frg;
        switch(position){
            case 0:
                frg = new GameResultGameFragment();
                break;
            case 1:
                frg = new GameResultBatFragment();
                break;
            case 2:
                frg = new GameResultPitchFragment();
                break;
            case 3:
                frg = new GameResultMemorialFragment();
                break;
            default:
                // Any position beyond the four tabs yields null; getCount keeps the pager within 0
                // to 3.
                frg = null;
        }
        return frg;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup con, int pos) {
        return super.instantiateItem(con,pos);
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle.
        return 4;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
