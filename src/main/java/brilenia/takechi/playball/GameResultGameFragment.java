/*
 * Shows the played-game list tab: a spinner offers the latest five games, each year the database
 * reports and all games, and the choice becomes a mode of 0, the year or 9999 kept in mSelectYear.
 * For that mode the list is rebuilt from the database for the current player as a two-column grid,
 * while listid keeps the game ids in row order. Touching a row opens GameResultActivity for that
 * id, and on return the list is rebuilt with the stored mode. Views are looked up in the host
 * activity, so its layout must be in place when onActivityCreated runs.
 */
package brilenia.takechi.playball;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameResultGameFragment extends GameResultFragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private static final int MEMORIAL = 4;
	private static final int GAME_RESULT = 1;
	private static final int BAT_RESULT = 2;
	private static final int PITCH_RESULT = 3;

	/**
	 * Column count of the game grid; the click handler also divides positions by it to find the
	 * row, so both must change together.
	 */
	private static final int GAME_COLS = 2;

	private static final int BYOPP_COLS = 5;

	private static final int BAT_COLS = 4;
	private static final int PITCH_COLS = 4;

	private static final int MEMORIAL_COLS = 1;

	private static final int BYMONTH_COLS = 6;

	private String LATEST_FIVE_GAMES;
	private String ALL_GAMES;
	private String BATTING;
	private String PITCHING;

	private String mParam1;
	private String mParam2;

	private AdView adView;

	/**
	 * Static, so the last mode outlives this instance and is shared with any other; it starts at
	 * 0, the latest-five mode, and is reused when GameResultActivity returns.
	 */
	private static int mSelectYear;

	/**
	 * Game ids in display order: entry i belongs to grid row i + 1, because row 0 holds the column
	 * titles.
	 */
	private List<Integer> 		listid = new ArrayList<Integer>();


	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment GameResultGameFragment.
	 */
	public static GameResultGameFragment newInstance(String param1, String param2) {
		GameResultGameFragment fragment = new GameResultGameFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public GameResultGameFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_result, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Labels are read before DspResultHeader because it fills the spinner with them and
		// JudgeSelItem later matches selections against them.
		BATTING = getString(R.string.sec_batting);
		PITCHING = getString(R.string.sec_pitching);

		LATEST_FIVE_GAMES = getString(R.string.sec_latest_5games);
		ALL_GAMES = getString(R.string.sec_allgames);

		// 初期表示
		DspResultHeader();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are not checked; every return rebuilds the list for the stored
		// mode.
		super.onActivityResult(requestCode, resultCode, data);

		// 試合一覧の表示
		DspGameResultOnSelected(mSelectYear); //試合一覧を表示
	}

	@Override
	public void onResume() {
		super.onResume();
		init_display();
	}

	/*
	 * 試合一覧の表示を行う。
	 */
	private  void DspGameResultOnSelected(int selectyear){

		TextView txtvw = getActivity().findViewById(R.id.gametexyViewRlcmt);
		txtvw.setText(getString(R.string.touch_edt));
		txtvw.setVisibility(View.VISIBLE);

		//大会名の表示文字数の制御
		int mjititle = 7;		//初期値
		if( Locale.getDefault().equals(Locale.JAPAN) || Locale.getDefault().equals(Locale.TAIWAN)){
			mjititle = 3;		//日本用
		}

		// GridViewの見出し設定
		List<String> 	headers = new ArrayList<String>();
		headers.add(getString(R.string.date));
		headers.add(getString(R.string.score));

		// データベース
		DBAdapter db;
		// 試合一覧の取得
		GridView sg = getActivity().findViewById(R.id.gamegrdVwRL);
		// Dropping the old adapter first clears the previous list before the new one is built.
		sg.setAdapter(null);
		sg.setNumColumns(GAME_COLS);		//列数をセット
		sg.setGravity(Gravity.LEFT | Gravity.CENTER);
		// 検索条件の設定
		int mx_cols = 0;
		GameResult rsltp = setsrchcondition(selectyear);

		DecimalFormat df00 = new DecimalFormat("00");

		// 成績情報の取得
		db = new DBAdapter(getActivity());
		db.open();

		List<GameResult> glresults = db.serch_gameresult(rsltp,true);
		//試合一覧に表示するデータクリア
		listid.clear();

		int disp5cnt = 0;
		for ( GameResult mrslt:glresults ) {
			//大会名
			String wkcompetition = "";
			if(mrslt.getCompetition().trim().length()!=0){
				if(mrslt.getCompetition().compareTo(getString(R.string.edcompetition))!=0){
					// Padding with nine spaces before the cut keeps substring in range for short
					// names: with a limit of 7, "Cup" becomes "Cup" plus four spaces. Blank names
					// and the resource's default competition text are left out.
					wkcompetition = " " + (mrslt.getCompetition() + "         ").substring(0, mjititle);
				}
			}
			// 対象年度の試合記録

			//日付
			headers.add(getDate(mrslt) + wkcompetition);
			// 勝敗と得点
			StringBuffer collumn = new StringBuffer();
			// Marks a win with a white circle, a loss with a black circle and a tie with a
			// triangle; a 3 to 1 win reads as the white circle, then 3, a full-width dash, 1 and
			// the opponent's name.
			if (mrslt.getTeam_runs() > mrslt.getOpntteam_runs()) {
				collumn.append("\u25cb");
			} else if (mrslt.getTeam_runs() < mrslt.getOpntteam_runs()) {
				collumn.append("\u25cf");
			} else {
				collumn.append("\u25b3");
			}
			collumn.append(" ");
			collumn.append(Integer.toString(mrslt.getTeam_runs()));
			collumn.append("\uff0d");
			collumn.append(Integer.toString(mrslt.getOpntteam_runs()));
			// 対戦相手の名前取得
			Team mteam = db.search_team(mrslt.getOpntteam_id());
			// The database stays open through the loop for this lookup; a game without a known
			// opponent just has no name appended.
			if( mteam != null ){
				collumn.append(" " + mteam.getName());
			}
			else{
				collumn.append("");
			}
			//得点・対戦相手
			headers.add(collumn.toString());
			listid.add(mrslt.get_id());

			//最新の一定試合だけ表示を行うスイッチ
			disp5cnt++;
			// Mode 0 keeps only the first five games the query returns; other modes list them all.
			if( (selectyear == 0) && ( 5 == disp5cnt) ){
				break;
			}
		}

		db.close();
		// The first two strings are the column titles, then every game adds two, so the grid shows
		// one game per row.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_gallery_item , headers );
		sg.setAdapter(adapter);

		// フォーカスを無効にする
		sg.setFocusable(false);
		sg.setFocusableInTouchMode(false);
		//GridViewの高さ調整

		setGridViewH(mx_cols);

	}

	//
	// 初期表示処理関数
	//
	private void DspResultHeader(){
		String wkstr;

		adView = null;

		Spinner SpnYYYY = getActivity().findViewById(R.id.gameRLSpn1);
		ArrayAdapter<String> adapter01 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item);
		adapter01.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Spinner order is latest five, then each year from the database, then all games; only the
		// Japan locale appends the year suffix, which onItemSelected strips again before parsing.
		adapter01.add(LATEST_FIVE_GAMES);

		//年の後ろに付ける文字を作成
		wkstr = "";
		if( Locale.getDefault().equals(Locale.JAPAN) ){
			wkstr = "年";
		}

		//対象データのセット
		DBAdapter db = new DBAdapter(getActivity());
		db.open();
		List<String> years = db.get_gameyear();
		for (String yy:years ) {
			adapter01.add( yy + wkstr );
		}
		db.close();

		adapter01.add(ALL_GAMES);

		//アダプタ設置
		SpnYYYY.setAdapter(adapter01);


		//閉じるボタンの設定
		Button gmcls = getActivity().findViewById(R.id.gameRLClose);
		gmcls.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		//年選択
		SpnYYYY.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Spinner spinner = (Spinner) parent;

				// Removing the suffix turns a Japanese year label back into digits; JudgeSelItem
				// maps it to 0, 9999 or the year, -1 leaves the current list untouched, and each
				// valid choice also loads a new ad.
				String item = ((String) spinner.getSelectedItem()).replace("年", "");
				int selYear = JudgeSelItem(item );
				if( -1 == selYear ){
					return;
				}

				//選択した条件を保持する
				mSelectYear = selYear;

				//試合一覧の表示
				DspGameResultOnSelected(selYear);

				// 広告の表示
				setAdvertize();

			}


			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		//試合一覧の個別処理（試合結果画面へ飛ぶ）
		GridView grdVwEdt = getActivity().findViewById(R.id.gamegrdVwRL);
		grdVwEdt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Positions 0 and 1 are the column titles. Both cells of a row map to one game:
				// position 4 or 5 gives 5 / 2 - 1 = 1 or 4 / 2 - 1 = 1, the second entry of
				// listid.
				if( position < GAME_COLS ){		//ヘッダ行は無視
					return;
				}
				int poscnt = (position / GAME_COLS)-1;

				// タッチした試合のＩＤを取得
				int sltd_game = listid.get(poscnt);
				//明細画面へ遷移する動作を行う。
				Context ctx = getActivity().getApplicationContext();
				Intent intent1 = new Intent(ctx,GameResultActivity.class);
				intent1.putExtra("gr_id", String.valueOf(sltd_game));
				startActivityForResult(intent1,GAME_RESULT);
			}
		});

	}

	// 検索条件の作成
	private GameResult setsrchcondition( int mode){
		GameResult rsltp = new GameResult();
		// SQL用条件のクリア
		rsltp.SqlConditionInit();
		// 年度の設定・その他の指定
		switch (mode) {
			// Modes 9999, 0 and 1 add no year condition; any other mode becomes the year filter.
			case 9999:		// 全試合
				break;
			case 0:			// 最新5試合
			case 1:
				break;
			default:
				rsltp.setYear(mode);
				break;
		}
		// 選手IDの設定
		DBAdapter db = new DBAdapter(getActivity());
		db.open();
		Player player = db.serch_player();        //現在表示対象の選手IDを取得
		if (player != null) {
			rsltp.setPlayer_id(player.get_id());
		}
		db.close();

		return rsltp;
	}


	private int JudgeSelItem(String item ){

		// 対象文字列の判定

		int selNum = -1;
		if(item!=null ){
			// Label matches are checked before parsing, so only non-matching text is read as a
			// year; text that is null or not a whole number gives -1.
			if( item.compareTo(LATEST_FIVE_GAMES) == 0 )
				return 0;
			else if( item.compareTo(ALL_GAMES) == 0 )
				return 9999;
			else
			{
				try {
					selNum = Integer.parseInt(item);
				}
				catch(Exception e)
				{
					selNum = -1;
				}
			}
		}
		return selNum;
	}

	// ************* 広告設定関数 ********************
	private void setAdvertize(){

		//  アドモブ広告
		adView = getActivity().findViewById(R.id.gameadmob_view);
		super.setAdvertize(adView);
	}

	/*
	 * GridViewの高さ調整を行う。
	 */
	private void setGridViewH(int gamemxrows){

	}

	//  ************* 初期起動時呼び出し関数 *************
	private void init_display(){

	}

}
