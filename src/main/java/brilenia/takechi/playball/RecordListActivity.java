/*
 * Shows the record screen as swipeable pages with tabs. A GameFragmentPagerAdapter supplies the
 * pages and a ViewPager holds them. A TabLayout is bound to the pager so tabs and pages follow
 * each other. Each time the screen resumes, the adapter is asked to re-evaluate its pages through
 * notifyDataSetChanged.
 */
package brilenia.takechi.playball;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RecordListActivity extends AppCompatActivity{
	
	private static final int BYMONTH_COLS = 6;
	private static final int BYOPP_COLS = 5;
	private static final int BAT_COLS = 4;
	private static final int PITCH_COLS = 4;
	private static final int GAME_COLS = 2;
	private static final int MEMORIAL_COLS = 1;
	
	private static final int GAME_RESULT = 1;
	private static final int BAT_RESULT = 2;
	private static final int PITCH_RESULT = 3;
	private static final int MEMORIAL = 4;
	
    private static String htmltag1 = "<td class=\"td-css\" align=\"center\">";
    private static String htmltag2 = "<td class=\"td-css\" align=\"right\">&nbsp;";
    private static String htmltag3 = "<td class=\"td-css\" align=\"center\" bgcolor=\"#c0ffc0\">";

    private GameFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

        adapter = new GameFragmentPagerAdapter(getSupportFragmentManager(), this);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Keeps up to two pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        TabLayout tab = findViewById(R.id.tabLayout);
        // Binding takes the tab titles from the adapter and keeps the selected tab and the swiped
        // page in step.
        tab.setupWithViewPager(viewPager);
    }

	@Override
	protected void onResume() {
				
		super.onResume();
		
		// adapter is assigned in onCreate, which runs before onResume; the check keeps a missing
		// adapter from throwing.
		if(adapter != null)
		    adapter.notifyDataSetChanged();
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

    private class ResultTabListener2 implements ActionBar.TabListener {
	    private Fragment mfrg;
	    private Activity mactivity;
	    private Class mcls;
	    private int mTag;
	    private FragmentManager mfm;
	    
	    public ResultTabListener2(Activity activity, Class cls, int iTag){
		    mcls = cls;
		    mactivity = activity;
		    mTag = iTag;
		    mfm = mactivity.getFragmentManager();
	    }
	 
	    @Override
	    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft){
		    if (mfrg == null){
			    mfrg = Fragment.instantiate(mactivity, mcls.getName());
			    ft.add(android.R.id.content, mfrg, String.valueOf(mTag));
		    } else {
		        ft.attach(mfrg);
		    }
	    }
	 
	    @Override
	    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		    if (mfrg != null) {
			    ft.detach(mfrg);
		    }
	    }
	 
	    @Override
	    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	    }
    }
}
