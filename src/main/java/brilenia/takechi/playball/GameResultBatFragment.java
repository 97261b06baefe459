/*
 * Shows one player's batting records for a chosen season in a WebView, as HTML table rows built in
 * code. The first spinner lists an all-games entry and then each year that has games. JudgeSelItem
 * turns that choice into a year or the code 9999, which is stored in the static mSelectYear and
 * used to fill the second spinner. The second spinner's position then picks a per-year totals
 * table (all games only), a monthly table or a per-opponent table. Each renderer builds a search
 * condition for the stored player, queries DBAdapter and passes the rows to the inherited
 * setWebView. The calc methods return BigDecimal rates with -1 when a rate cannot be computed, and
 * their 2Str partners format them, printing dashes for -1.
 */
package brilenia.takechi.playball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
*class name: GameResultBatFragment
*function name: 試合結果（打者編）
*
*/
public class GameResultBatFragment extends GameResultFragment implements View.OnClickListener{
	/**
	 * Holds the code of the last recognized season: a year, or 9999 for all games. It is static,
	 * so every instance of this fragment shares it. It starts at 0, which the detail-spinner
	 * listener treats as "nothing chosen yet".
	 */
	private static int mSelectYear;		//選択中の西暦年
	
	private AdView adView;
	/**
	 * The single WebView that all three renderers write their tables into, so each selection
	 * replaces the previous table.
	 */
	private WebView wvTtl;
	
	/**
	 * These labels are loaded from resources in onActivityCreated. They must equal the spinner
	 * texts exactly, because JudgeSelItem matches them with compareTo.
	 */
	private String ALL_GAMES;	//全試合
	private String BATTING;		//打者成績
	private String PITCHING;		//投手成績
	private String LATEST_FIVE_GAMES;	//最新５試合
	
	// the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
	
    /**
     * Row titles for the transposed per-year table. Index i is the title of the row drawn by
     * switch case i in DspBatResultOnSelected_html, so any reordering here must be mirrored there.
     */
    List<String> html_tbl_bat_ttl = new ArrayList<String>();
    List<String> html_tbl_pitch_ttl = new ArrayList<String>();
    
    /**
     * Stores the two strings in the fragment's argument Bundle so that onCreate can read them back
     * when the system recreates the fragment.
     */
    public static GameResultBatFragment newInstance(String param1, String param2) {
        GameResultBatFragment fragment = new GameResultBatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        return inflater.inflate(R.layout.fragment_result_bat, container, false);
    }
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        // The labels are read first because DspResultHeader's season list and the later
        // JudgeSelItem comparisons depend on them. The row titles must exist before any per-year
        // render calls setGridTtl.
        super.onActivityCreated(savedInstanceState);

        // ここから独自の処理
        BATTING = getString(R.string.sec_batting);
		PITCHING = getString(R.string.sec_pitching);
		LATEST_FIVE_GAMES = getString(R.string.sec_latest_5games);
		ALL_GAMES = getString(R.string.sec_allgames);
		
		// The WebView is looked up through the hosting activity rather than through the view
		// returned by onCreateView.
		wvTtl = getActivity().findViewById(R.id.batwebvRL);
		
		DspResultHeader();
		createHtmlTblTtl();	//WebView用　テーブルタイトル作成
    }
    /**********************
     * Fragmnet 起動時に呼び出される。
     * 
     **********************/
    @Override
   	public void onResume() {
   		super.onResume();
		init_display();
   	}
    
    /**********************
     * ボタンクリック時の処理（処理なし）
     * 
     **********************/
    @Override
    public void onClick(View v) {
    }
    
    /**
     * 
     * 画面表示　リストヘッダ表示
     * 
     */
    private void DspResultHeader(){
		
		adView = null;
		
		// spn1 picks the season and spn2 picks the breakdown. The choices in spn2 depend on the
		// season, so spn2 is refilled from the spn1 listener.
		Spinner spn1 = getActivity().findViewById(R.id.batRLSpn1);
		Spinner spn2 = getActivity().findViewById(R.id.batRLSpn2);
		
		spn1.setAdapter(getSeason());
		
		spn2.setVisibility(View.VISIBLE);
		spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Codes 0 and 1 are what JudgeSelItem returns for non-year labels, and 0 is also
				// the initial value. A breakdown picked before any season is recognized therefore
				// draws nothing.
				if (0 == mSelectYear || 1 == mSelectYear) {
					return;
				}
				// Position meanings shift with the season. With 9999 the list has three items
				// (totals, month, opponent); for a single year it has two (month, opponent). Hence
				// the 9999 tests in cases 0 and 1.
				switch(position){
				case 0:
					if (9999 == mSelectYear) DspBatResultOnSelected(mSelectYear);
					else DspBatResultByMonth(mSelectYear);
					break;
				case 1:
					if (9999 == mSelectYear) DspBatResultByMonth(mSelectYear);
					else DspBatResultByOpp(mSelectYear);
					break;
				case 2:
					DspBatResultByOpp(mSelectYear);
					break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		Button mbtn = getActivity().findViewById(R.id.batRLClose);
		// Closes the whole hosting activity, not just this fragment.
		mbtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
					getActivity().finish();
			}
		});		
		
		spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Spinner dobSpinner = getActivity().findViewById(R.id.batRLSpn2);
				// In a Japanese locale the spinner texts carry the 年 suffix added by getSeason, so
				// the suffix is stripped before JudgeSelItem tries to parse the year as an int.
				String selectYear = ((Spinner)parent).getSelectedItem().toString();
				String YearLabel = "年";
				String repYearLabel = "";
				
				int Year = JudgeSelItem(selectYear.replace(YearLabel, repYearLabel));
				
				
				// An unrecognized label leaves both mSelectYear and the table shown as they were.
				if (-1 == Year) return;
				
				// The detail list is rebuilt before mSelectYear is stored, so later spn2
				// selections are read against the adapter that matches this season.
				dobSpinner.setAdapter(getSpnDetail(Year));
				mSelectYear = Year;
				// Same position-to-view mapping as the spn2 listener, so changing the season
				// redraws the breakdown currently selected there.
				switch(dobSpinner.getSelectedItemPosition()){
				case 0:
					if (9999 == Year) DspBatResultOnSelected(Year);
					else DspBatResultByMonth(Year);
					break;
				case 1:
					if (9999 == Year) DspBatResultByMonth(Year);
					else DspBatResultByOpp(Year);
					break;
				case 2:
					DspBatResultByOpp(Year);
					break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		

		setAdvertize();
		
	}

	
	
	/**
	 * スピナーにゲームのある年をセットするメソッド
	 * 
	 * @return adapter　年度リスト(ゲーム数にあるもので生成)
	 */
	private ArrayAdapter<String> getSeason(){

		ArrayAdapter<String> seasonAdapter;

		//検索対象選択肢の生成
		seasonAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
		seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// ALL_GAMES must be set before this runs; onActivityCreated loads the labels first.
		seasonAdapter.add(ALL_GAMES);
		
		//シーズンリスト生成
		String locYearStr = "";
		// The suffix is added only for Locale.JAPAN, and only for the years read from the
		// database. The all-games entry is added without it.
		if (Locale.getDefault().equals(Locale.JAPAN)){
			locYearStr = "年";
		}else{
			locYearStr = "";
		}
			    	
		DBAdapter mHelper = new DBAdapter(getActivity());
		mHelper.open();
		
		// Each year string from the database becomes one spinner item, after the all-games entry
		// at position 0.
		List<String> yearAry = mHelper.get_gameyear();
			
		for (String df:yearAry){
			if (Locale.getDefault().equals(Locale.JAPAN)){				
				seasonAdapter.add(df + locYearStr);	//西暦
			}else{
				seasonAdapter.add(df);	//西暦
			}
		}
				
		mHelper.close();
		return seasonAdapter;
	}
	
	/**
	 * 詳細選択スピナーの選択肢を生成
	 * 
	 * @return adapter　詳細選択リスト
	 */
	private ArrayAdapter<String> getSpnDetail(int arySelYear){

		ArrayAdapter<String> spnDetailAdapter;

		spnDetailAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
		spnDetailAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		//リソースより一覧をゲット（全試合のときのみ先頭項目を追加）
		if (arySelYear == 9999) 
			spnDetailAdapter.add(getString(R.string.memorialopp_ary_0));
		spnDetailAdapter.add(getString(R.string.memorialopp_ary_1));
		spnDetailAdapter.add(getString(R.string.memorialopp_ary_2));
				
		return spnDetailAdapter;
	}
	
	/**
	 * 
	 * 対象選択欄の選択項目の判別
	 * 
	 * @param　String：選択されたアイテムの文字列
	 * 
	 * @return 選択されたアイテムの判別結果を数値に翻訳
	 * 		西暦　：　そのまま
	 * 		最新　：　0
	 * 		全試合：　9999
	 * 		打者　：　0
	 * 		投手　：　1
	 * 		判別不可：　-1
	 * 	
	 */
	private int JudgeSelItem(String selItem){
		
		int selNum = -1;
		
		// Order matters here. Fixed labels are checked before parsing, and LATEST_FIVE_GAMES and
		// BATTING both map to 0. Any text that is neither a label nor an int, such as a year still
		// carrying its suffix, ends as -1.
		if (null == selItem) return selNum;
		
		if (0 == selItem.compareTo(LATEST_FIVE_GAMES)) return 0;
		if (0 == selItem.compareTo(ALL_GAMES)) return 9999;
		if (0 == selItem.compareTo(BATTING)) return 0;
		if (0 == selItem.compareTo(PITCHING)) return 1;
		
		try{
			selNum = Integer.parseInt(selItem);
		}catch(Exception e){
			selNum = -1;
		}
		
		return selNum;
	}

	
	
	/**
	 * 
	 * 選択スピナー選択時の処理　打者成績出力（年ごと＋通算）
	 * 
	 * @param	選択項目
	 * 
	 */
	private void DspBatResultOnSelected_html(int selYear){
		
		List<String> gSummary = new ArrayList<String>();
		List<GameResult> batSummary = new ArrayList<GameResult>();
		GameResult sumBat = new GameResult();
		
		GameResult srchCondition = setsrchcondition(selYear);
		
		DBAdapter mHelper = new DBAdapter(getActivity());
		mHelper.open();
		
		// Zero means no row has been read yet. It also lets the code after the loop tell an empty
		// result apart from a finished year.
		int boder_year = 0;
		int cnt = 1;	//試合数カウント
		
		StringBuilder sbTbl_No = new StringBuilder();
		sbTbl_No.setLength(0);
		
		StringBuilder sbTbl_Content = new StringBuilder();
		sbTbl_Content.setLength(0);
		
		// ■DB アクセスとデータ取得
		List<GameResult> resultList = mHelper.serch_gameresult(srchCondition, false);
		mHelper.close();
		
		// A grand total across every row, kept next to the per-year sums. Its game count is never
		// set.
		GameResult sumCaluculate = new GameResult();
	
		//合計行作成
		for(GameResult result:resultList) {
			// A year ends when the next row's year differs. This relies on rows of the same year
			// arriving one after another; otherwise one year would produce several columns.
			if (boder_year != 0 && boder_year != result.getYear()){
				//年の切り替わりの合計作成
				sumBat = setResultCaluculate(sumBat);
				batSummary.add(sumBat);
				sumBat = new GameResult();
				cnt = 1;
			}

			sumBat.setYear(result.getYear());
			// cnt is the row's position within its year, so after the last row it equals that
			// year's game count. For example, three rows of one year then two of the next give
			// counts 3 and 2.
			sumBat.setGamecnt(cnt);	//試合数をカウントアップ
			sumBat.setAtbat(sumBat.getAtbat() + result.getAtbat());
			sumBat.setSingle(sumBat.getSingle() + result.getSingle());
			sumBat.set_double(sumBat.get_double() + result.get_double());
			sumBat.setTriple(sumBat.getTriple() + result.getTriple());
			sumBat.setHr(sumBat.getHr() + result.getHr());
			sumBat.setRbi(sumBat.getRbi() + result.getRbi());
			sumBat.setRuns(sumBat.getRuns() + result.getRuns());
			sumBat.setSh(sumBat.getSh() + result.getSh());
			sumBat.setSf(sumBat.getSf() + result.getSf());
			sumBat.setBb(sumBat.getBb() + result.getBb());
			sumBat.setHp(sumBat.getHp() + result.getHp());
			sumBat.setK(sumBat.getK() + result.getK());
			sumBat.setSb(sumBat.getSb() + result.getSb());
			sumBat.setE(sumBat.getE() + result.getE());
			
			sumCaluculate.setAtbat(sumCaluculate.getAtbat() + result.getAtbat());
			sumCaluculate.setSingle(sumCaluculate.getSingle() + result.getSingle());
			sumCaluculate.set_double(sumCaluculate.get_double() + result.get_double());
			sumCaluculate.setTriple(sumCaluculate.getTriple() + result.getTriple());
			sumCaluculate.setHr(sumCaluculate.getHr() + result.getHr());
			sumCaluculate.setRbi(sumCaluculate.getRbi() + result.getRbi());
			sumCaluculate.setRuns(sumCaluculate.getRuns() + result.getRuns());
			sumCaluculate.setSh(sumCaluculate.getSh() + result.getSh());
			sumCaluculate.setSf(sumCaluculate.getSf() + result.getSf());
			sumCaluculate.setBb(sumCaluculate.getBb() + result.getBb());
			sumCaluculate.setHp(sumCaluculate.getHp() + result.getHp());
			sumCaluculate.setK(sumCaluculate.getK() + result.getK());
			sumCaluculate.setSb(sumCaluculate.getSb() + result.getSb());
			sumCaluculate.setE(sumCaluculate.getE() + result.getE());
			
			boder_year = result.getYear();
			cnt++;
		}
		// With no rows, no year column is added, but the total column below is still added with
		// all-zero counts.
		if (boder_year != 0){
			//最終年の合計作成
			sumBat = setResultCaluculate(sumBat);
			batSummary.add(sumBat);
		}
		//トータル行追加	
		sumCaluculate.setYear(-1);
		sumBat = setResultCaluculate(sumCaluculate);
		batSummary.add(sumBat);
				
		int icnt = 0; 
		
		//WebViewへのHTML流し込み用テーブル変換（行＝項目、列＝年）
		for(int bcnt=0;bcnt<html_tbl_bat_ttl.size();bcnt++){
				
			// icnt runs alongside bcnt, so only the first (year) row gets the highlight colour.
			if (0 == icnt) sbTbl_Content.append("<tr bgcolor=\"#c0ffc0\">");
			else sbTbl_Content.append("<tr>");
			
			sbTbl_Content.append(setGridTtl(bcnt));
			
			for(GameResult bsum:batSummary){
				
				switch(bcnt){
				case 0:	//年
					sbTbl_Content.append("<td class=\"td-css\"  align=\"center\">&nbsp;");
					if (bsum.getYear() == -1){
						sbTbl_Content.append(getString(R.string.total));
					}else{
						sbTbl_Content.append(String.valueOf(bsum.getYear()));
					}
					sbTbl_Content.append("</td>");
				
					break;
				// Together with setGridTtl returning an empty title for index 1, this leaves the
				// games row as an empty pair of row tags.
				case 1:	//試合 : 出力なし
					break;
				case 2:	//打数
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getAtbat()));
					sbTbl_Content.append("</td>");
					break;
				case 3: //単打
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getSingle()));
					sbTbl_Content.append("</td>");
					break;
				case 4:	//二塁打
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.get_double()));
					sbTbl_Content.append("</td>");
					break;
				case 5:	//三塁打
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getTriple()));
					sbTbl_Content.append("</td>");
					break;
				case 6:	//本塁打
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getHr()));
					sbTbl_Content.append("</td>");
					break;
				case 7:	//打率
					sbTbl_Content.append(htmltag2);
					DecimalFormat df = new DecimalFormat("#.000");
					if (bsum.getAtbat() != 0){
						// Hits are the sum of singles, doubles, triples and home runs. For
						// example, 3 + 1 + 0 + 1 = 5 hits over 20 at-bats is 0.25, which "#.000"
						// prints as .250 with no leading zero. Zero at-bats prints "---".
						double bavg = (double)(bsum.getSingle() + bsum.get_double() + bsum.getTriple() + bsum.getHr()) / (double) bsum.getAtbat();
						gSummary.add(df.format(bavg));
						sbTbl_Content.append(df.format(bavg));
					}	else sbTbl_Content.append("---");
					sbTbl_Content.append("</td>");
					
					break;
				case 8: //打点
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getRbi()));
					sbTbl_Content.append("</td>");
					break;
				case 9:	//得点
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getRuns()));
					sbTbl_Content.append("</td>");
					break;
				case 10:	//盗塁
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getSb()));
					sbTbl_Content.append("</td>");
					break;
				case 11:	//四球
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getBb()));
					sbTbl_Content.append("</td>");
					break;
				case 12:		//死球
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getHp()));
					sbTbl_Content.append("</td>");
					break;
				case 13:	//犠打
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getSh()));
					sbTbl_Content.append("</td>");
					break;
				case 14:	//犠飛
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getSf()));
					sbTbl_Content.append("</td>");
					break;				
				case 15:	//三振
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(String.valueOf(bsum.getK()));
					sbTbl_Content.append("</td>");
					break;
				case 16:	//出塁率
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcOBP2Str(bsum));
					sbTbl_Content.append("</td>");
					break;
				case 17:	//長打率	
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcSLG2Str(bsum));
					sbTbl_Content.append("</td>");
					break;
				case 18:	//OPS	
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcOPS2Str(bsum));
					sbTbl_Content.append("</td>");
					break;
				case 19:		//NOI	
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcNOI2Str(bsum));
					sbTbl_Content.append("</td>");
					break;
				case 20:	//IsoP	
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcISoP2Str(bsum));
					sbTbl_Content.append("</td>");
					break;
				case 21:	//BB/K	
					sbTbl_Content.append(htmltag2);
					sbTbl_Content.append(calcBBK2Str(bsum));
					sbTbl_Content.append("</td>");
					break;															
				}
			}
			icnt++;
			sbTbl_Content.append("</tr>");
		}
			
		setWebView(wvTtl, sbTbl_No, sbTbl_Content);
	}
	
	
	/**
	 * Entry point used by both spinner listeners for the totals-by-year view.
	 */
	private void DspBatResultOnSelected(int selYear){
		DspBatResultOnSelected_html(selYear);
	}
	
	/**
	 * 
	 * 選択スピナー選択時の処理　打者　月成績(シーズン詳細)
	 * 
	 * 	月ごと　（打数、安打、打率、打点、本塁打、四球、死球、三振、出塁率）
	 * 
	 */
	private void DspBatResultByMonth(int Year){
		
		//基本項目
		DecimalFormat df = new DecimalFormat("#.000");
	
		List<GameResult> resultList = new ArrayList<GameResult>();

		GameResult srchCondition = setsrchcondition(Year);

		DBAdapter mHelper = new DBAdapter(getActivity());
		mHelper.open();
		
		// ■DB アクセスとデータ取得
		resultList = mHelper.serch_batresuleByMonth(srchCondition);
		mHelper.close();

		StringBuilder sbTbl_Content = new StringBuilder();
		
		//見出し行
		sbTbl_Content.append("<tr bgcolor=\"#c0ffc0\">");
		sbTbl_Content.append(htmltag3_c + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.daseki) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.hits) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.avg) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.daten) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.homerun) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.ballfour) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.balldead) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.strikeout) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.onbaseper) + "</td>");
		sbTbl_Content.append("</tr>");

		for(GameResult result:resultList) {
			
			sbTbl_Content.append("<tr>");
			
			//月
			if (Locale.getDefault().equals(Locale.JAPAN)){
				sbTbl_Content.append(htmltag3_c + Integer.toString(result.getMonth()) + getString(R.string.month) + "</td>");
			}else{
				sbTbl_Content.append(htmltag3_c + getMonthName(result) + "</td>");
			}
			
			double single = result.getSingle();
			double dbl = result.get_double();
			double tpl = result.getTriple();
			double hr = result.getHr();
			double hit_cnt =  single + dbl + tpl + hr;
			
			// With zero at-bats the at-bat, hit and average cells all print "----", which keeps
			// the column count equal to the header's. The remaining counts print as usual.
			if (result.getAtbat() != 0){
				double atbat = result.getAtbat();
				sbTbl_Content.append(htmltag2 + String.valueOf((int)atbat) + "</td>");
				sbTbl_Content.append(htmltag2 + String.valueOf((int)hit_cnt) + "</td>");
				sbTbl_Content.append(htmltag2 + df.format(hit_cnt / atbat) + "</td>");
			}else{
				sbTbl_Content.append(htmltag2 + "----</td>");
				sbTbl_Content.append(htmltag2 + "----</td>");
				sbTbl_Content.append(htmltag2 + "----</td>");
			}
			
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getRbi()) + "</td>");	//打点
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getHr()) + "</td>");	//本塁打
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getBb()) + "</td>");	//四球
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getHp()) + "</td>");	//死球
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getK()) + "</td>");	//三振
			// OBP uses its own denominator (at-bats, walks, hit-by-pitch and sacrifice flies), so
			// a month with no at-bats can still show a value here.
			sbTbl_Content.append(htmltag2 + calcOBP2Str(result) + "</td>");	//出塁率
			sbTbl_Content.append("</tr>");
		}
		
		setWebView(wvTtl, new StringBuilder(""), sbTbl_Content);
	
	}
	
	/**
	 * 
	 * 選択スピナー選択時の処理　打者　対戦用成績
	 * 
	 */
	private void DspBatResultByOpp(int selYear){
		
		//基本項目
		DecimalFormat df = new DecimalFormat("#.000");
	
		GameResult srchCondition = setsrchcondition(selYear);

		DBAdapter mHelper = new DBAdapter(getActivity());
		mHelper.open();
					
		//Oppresult取得処理
		List<Oppresult> resultOpp = mHelper.search_batresultByteam(srchCondition);

		StringBuilder sbTbl_Content = new StringBuilder();
		
		//見出し行
		sbTbl_Content.append("<tr bgcolor=\"#c0ffc0\">");
		sbTbl_Content.append(htmltag3_c + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.daseki) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.hits) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.avg) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.daten) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.homerun) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.ballfour) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.balldead) + "</td>");
		sbTbl_Content.append(htmltag3_c + getString(R.string.strikeout) + "</td>");
		sbTbl_Content.append("</tr>");

		for(Oppresult result:resultOpp) {
			
			sbTbl_Content.append("<tr>");
			// The opponent name goes in a left-aligned cell, unlike the centred and numeric cells
			// used for the other columns.
			sbTbl_Content.append(htmltag3_l + result.getOpntteam_name() + "</td>");	//対戦相手
			
			double single = result.getSingle();
			double dbl = result.get_double();
			double tpl = result.getTriple();
			double hr = result.getHr();
			double hit_cnt =  single + dbl + tpl + hr;
			
			if (result.getAtbat() != 0){
				double atbat = result.getAtbat();
				sbTbl_Content.append(htmltag2 + String.valueOf((int)atbat) + "</td>");
				sbTbl_Content.append(htmltag2 + String.valueOf((int)hit_cnt) + "</td>");
				sbTbl_Content.append(htmltag2 + df.format(hit_cnt / atbat) + "</td>");
			}else{
				sbTbl_Content.append(htmltag2 + "----</td>");
				sbTbl_Content.append(htmltag2 + "----</td>");
				sbTbl_Content.append(htmltag2 + "----</td>");
			}
			
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getRbi()) + "</td>");	//打点
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getHr()) + "</td>");	//本塁打
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getBb()) + "</td>");	//四球
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getHp()) + "</td>");	//死球
			sbTbl_Content.append(htmltag2 + Integer.toString(result.getK()) + "</td>");	//三振
			sbTbl_Content.append("</tr>");
		}
		
		setWebView(wvTtl, new StringBuilder(""), sbTbl_Content);
		
		mHelper.close();
	
	}	

	/**
	 * 
	 * 打率・出塁率・長打率・OPSを計算して成績にセット
	 * 
	 */
	private GameResult setResultCaluculate(GameResult in_result){
		
		DecimalFormat df = new DecimalFormat("#.000");
		
		//打率
		if (in_result.getAtbat() != 0){
			double hits = (double)in_result.getSingle() + (double)in_result.get_double() + (double)in_result.getTriple() + (double)in_result.getHr();
			in_result.setAvg(df.format(hits / (double)in_result.getAtbat()));
		}
		
		//出塁率
		int all_chs = in_result.getAtbat() + in_result.getBb() + in_result.getHp() + in_result.getSf();
		// slg starts at 0.0 and obp falls back to 0.0, so OPS can be formatted even when both
		// rates are missing. With no plate appearances at all it becomes .000.
		double slg = 0.0;
		double obp;
		// For example, 5 hits, 2 walks and 1 hit-by-pitch over 20 at-bats and 1 sacrifice fly give
		// 8 / 24 = 0.333.
		if (all_chs != 0){
			double onbase = (double)in_result.getSingle() + (double)in_result.get_double() + (double)in_result.getTriple() + (double)in_result.getHr()
					+ (double)in_result.getBb() + (double)in_result.getHp();
			double chs = (double)in_result.getAtbat() + (double)in_result.getBb() + (double)in_result.getHp() + (double)in_result.getSf();
			obp = onbase / chs;
			in_result.setOnbaseper(df.format(obp));
		}else{
			obp = 0.0;
		}
		
		//長打率
		if (in_result.getAtbat() != 0){
			// Total bases weight each hit by the bases it reaches. For example, 3 singles, 1
			// double and 1 home run give 3 + 2 + 4 = 9, and 9 over 20 at-bats is .450.
			double bases = (double)in_result.getSingle() + (double)(in_result.get_double() * 2) + (double)(in_result.getTriple() * 3) + (double)(in_result.getHr() * 4);
			slg = bases / (double)in_result.getAtbat();
			in_result.setSluggingper(df.format(slg));
		}
		
		//OPS
		in_result.setOps(df.format(obp + slg));
		return in_result;
	}
	
	/**
	 * 
	 * 検索条件の生成（年・選手）
	 * 
	 */
	private GameResult setsrchcondition(int Year){
		
		// SqlConditionInit is called on the new object before any field is set, then only the year
		// and player fields are filled.
		GameResult srchCondition = new GameResult();
		srchCondition.SqlConditionInit();
		
		//全試合・最新・投打の選択時は年を条件にしない
		if (Year != 9999){
			switch(Year){
			case 0:
			case 1:
				break;
			default:
				srchCondition.setYear(Year);
				break;
			}
		}
		
		DBAdapter mHelper = new DBAdapter(getActivity());
		mHelper.open();
		// When no player is returned the condition carries no player id, and the search runs
		// without that filter.
		Player player = mHelper.serch_player();
		if (player != null){
			srchCondition.setPlayer_id(player.get_id());
		}
		mHelper.close();
		return srchCondition;
	}
    
    /**
     * 
     * 成績用グリッドの行タイトルをセット（Webview用）
     * @param nCnt 行番号
     * @return 行タイトルのセル（試合行は空）
     */
    private StringBuilder setGridTtl(int nCnt){
       		
    	// A fresh builder is returned on each call, so the caller can append it directly. Index 1
    	// (games) returns it empty, which pairs with case 1 of the per-year renderer drawing no
    	// cells.
    	StringBuilder sBuilder = new StringBuilder("");
    	
       	if (nCnt == 1){
       		return sBuilder;
       	}
    	      	
       	return sBuilder.append(htmltag3_c + html_tbl_bat_ttl.get(nCnt) + "</td>" );

    }
    
    /**
     * 
     * WebView用　テーブル行タイトル作成
     * 
     */
    private void createHtmlTblTtl(){
    	// Clearing first keeps exactly 22 titles even if onActivityCreated runs again. The count
    	// drives the outer loop of the per-year renderer.
    	html_tbl_bat_ttl.clear();
    	html_tbl_bat_ttl.add("年");
    	html_tbl_bat_ttl.add("試合");
    	html_tbl_bat_ttl.add("打数");
    	html_tbl_bat_ttl.add("単打");
    	html_tbl_bat_ttl.add("二塁打");
    	html_tbl_bat_ttl.add("三塁打");
    	html_tbl_bat_ttl.add("本塁打");
    	html_tbl_bat_ttl.add("打率");
    	html_tbl_bat_ttl.add("打点");
    	html_tbl_bat_ttl.add("得点");
    	html_tbl_bat_ttl.add("盗塁");
    	html_tbl_bat_ttl.add("四球");
    	html_tbl_bat_ttl.add("死球");
    	html_tbl_bat_ttl.add("犠打");
    	html_tbl_bat_ttl.add("犠飛");
    	html_tbl_bat_ttl.add("三振");
    	html_tbl_bat_ttl.add("出塁率");
    	html_tbl_bat_ttl.add("長打率");
    	html_tbl_bat_ttl.add("OPS");
    	html_tbl_bat_ttl.add("NOI");
    	html_tbl_bat_ttl.add("IsoP");
    	html_tbl_bat_ttl.add("BB/K");
    }
    
    /**　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     * 
     * 各項目を計算
     * 
     * OBP, SLG, OPS, NOI、IsoP、BB/K　
     * 　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    
    /**
     * OBP(on-base percentage=出塁率)	:(安打数＋四死球数）／（打数＋四死球数＋犠飛）
     * 
     *  計算結果はBigDecimalで返す（計算不可のときは-1）
     * 
     * @param scale scale桁数（負の値のときは3桁）
     * @return
     */
   public BigDecimal calcOBP(int scale, GameResult in_set_result){

    	// Both parts are summed as doubles and turned into BigDecimal through their string form,
    	// so whole counts become values such as "8.0" before dividing.
    	double d_numerator;
    	double d_denominator;
    	
  		d_denominator = in_set_result.getAtbat() + in_set_result.getBb() + in_set_result.getHp() + in_set_result.getSf();
   		d_numerator = (in_set_result.getSingle() + in_set_result.get_double() + in_set_result.getTriple() + in_set_result.getHr() + in_set_result.getBb() + in_set_result.getHp());
   	   
   		// No plate appearances gives the -1 marker instead of a division by zero. The 2Str method
   		// and calcOPS test for a negative value to detect it.
   		if (d_denominator <= 0.0){
			return new BigDecimal("-1"); 
		}
    	
   		// Both branches divide with HALF_UP rounding and differ only in scale: 3 digits when scale
   		// is negative. For example, 8 / 24 becomes 0.333 with scale 3 and 0.33333 with scale 5.
   		if(scale < 0){
   			BigDecimal numerator = new BigDecimal(String.valueOf(d_numerator));
   			BigDecimal denominator = new BigDecimal(String.valueOf(d_denominator));
   			
			return numerator.divide(denominator, 3, BigDecimal.ROUND_HALF_UP);
    		
    	   	}else{
    	   		BigDecimal numerator = new BigDecimal(String.valueOf(d_numerator));
       			BigDecimal denominator = new BigDecimal(String.valueOf(d_denominator));
       			
    			return numerator.divide(denominator, scale, BigDecimal.ROUND_HALF_UP);
    	   	}

    }
    
    public String calcOBP2Str( GameResult in_GameResult){
    
    	BigDecimal obp;
 
    	// The pattern has no integer digit, so 0.333 prints as .333, matching how OBP is usually
    	// written.
    	DecimalFormat nf = new DecimalFormat(".000");
    	
    	obp = calcOBP(-1, in_GameResult);
    	
    	if (obp.doubleValue() < 0.0){
    		return "-----";
    		
    	}else{
    		return nf.format(obp);
    	}
    	
    }
    
    /**
     * SLG(長打率)	:塁打数の合計／打数
     * 
     * @param scale scale桁数（負の値のときは3桁）
     * @return 計算結果（計算不可のときは-1）
     */
    public BigDecimal calcSLG(int scale, GameResult in_set_result){

		// Starts as the -1 marker and is replaced only when there is at least one at-bat.
		BigDecimal slg = new BigDecimal("-1");
		DecimalFormat dec = new DecimalFormat(".000"); 
		DecimalFormat dec2 = new DecimalFormat("#0.00"); 


		double d_denominator = in_set_result.getAtbat();
		// Same total bases as in setResultCaluculate. For example, 9 bases over 20 at-bats gives
		// 0.450 at scale 3.
		double d_numerator = (in_set_result.getSingle() + in_set_result.get_double() * 2 + in_set_result.getTriple() * 3 + in_set_result.getHr() * 4);

		if (d_denominator > 0.0 ){
			
			BigDecimal denominator = new BigDecimal(String.valueOf(d_denominator));
			BigDecimal numerator = new BigDecimal(String.valueOf(d_numerator));
			
			if(scale < 0){
				slg = numerator.divide(denominator, 3, BigDecimal.ROUND_HALF_UP);
			}else{
				slg = numerator.divide(denominator, scale, BigDecimal.ROUND_HALF_UP);
			}
		}
		
		return slg;
			

    }
    
    
    public String calcSLG2Str( GameResult in_GameResult){
    
    	BigDecimal slg;
 
    	DecimalFormat df2 = new DecimalFormat(".000"); 

    	slg = calcSLG(-1, in_GameResult);
    	
    	if (slg.doubleValue() < 0.0){
    		return "-----";
    		
    	}else{
    		return df2.format(slg);
    	}
       
    }
    
    /**
     * OPS	:OBP（出塁率） ＋ SLG（長打率）
     * 
     * @return 計算結果（両方計算不可のときは-1）
     */
    public BigDecimal calcOPS( GameResult in_GameResult){

		// Starts at zero so that each part that can be computed is added onto it.
		BigDecimal ret = new BigDecimal("0");
		DecimalFormat df2 = new DecimalFormat("#.000"); 
    	
    	BigDecimal obp;
    	BigDecimal slg;
    	
    	// Both parts use scale 3. For example, OBP 0.333 and SLG 0.450 sum to 0.783. With walks
    	// but no at-bats, SLG is -1, so OPS equals OBP alone.
    	obp = calcOBP(-1, in_GameResult);
    	slg = calcSLG(-1, in_GameResult);
    	    	
		// -1 is returned only when both parts fail; the sum is taken as soon as one of them
		// succeeds, and a part that fails adds nothing.
		if (obp.doubleValue() < 0.0 && slg.doubleValue() < 0.0){
			return new BigDecimal("-1");
		
		}else{
			if (obp.doubleValue() >= 0.0) ret = ret.add(obp);
			if (slg.doubleValue() >= 0.0) ret = ret.add(slg);
			return ret;
		
		}
		
    }
    
    
    
    public String calcOPS2Str( GameResult in_GameResult){
    
    	BigDecimal obp;
 
    	// The "#" allows a leading digit when OPS reaches 1 or more, so 1.050 prints as 1.050
    	// while 0.783 prints as .783.
    	DecimalFormat df2 = new DecimalFormat("#.000"); 
    
    	obp = calcOPS(in_GameResult);
    	
    	if (obp.doubleValue() < 0.0){
    		return "-----";
    		
    	}else{
    		return df2.format(obp);
    	}
    	
    }

    
    
    public BigDecimal calcNOI( GameResult in_GameResult){
 
    	//　	計算式：NOI＝（OBP＋ＳＬＧ／3）×1000

    	BigDecimal NOI = new BigDecimal("0");
		BigDecimal OBP = calcOBP(5, in_GameResult);
		BigDecimal SLG = calcSLG(5, in_GameResult);
	
	    // Unlike calcOPS, NOI needs both parts; if either is -1 the whole result is -1. Inside the
	    // else branch both parts are therefore non-negative.
	    if (OBP.doubleValue() < 0.0 || SLG.doubleValue() < 0.0){
			return new BigDecimal("-1");
		}else{
			if(SLG.doubleValue() >= 0){
				// Working at 5 places keeps the ×1000 result exact to two decimals. For example,
				// OBP 0.33333 plus SLG 0.45000 / 3 = 0.15000 gives 0.48333, which becomes
				// 483.33000.
				NOI = SLG.divide(new BigDecimal("3"), 5, BigDecimal.ROUND_HALF_UP);
			}
			
			if(OBP.doubleValue() >= 0){
				NOI = NOI.add(OBP);
			}
			
			NOI = NOI.multiply(new BigDecimal("1000"));

			return NOI;
		}
		
    }
    
     public String calcNOI2Str( GameResult in_GameResult){
    
    	BigDecimal noi;
 
    	// Prints two decimals with at least one integer digit, so 483.33000 becomes 483.33.
    	DecimalFormat df2 = new DecimalFormat("#0.00"); 
     
    	noi = calcNOI(in_GameResult);
    	
    	if (noi.doubleValue() < 0.0){
    		return "-----";
    		
    	}else{
    		return df2.format(noi);
    	}
     
    }
     
     public BigDecimal calcISoP( GameResult in_game_result){
    	 	
    	 	//IsoP・・・長打力の測定　計算式：（二塁打＋三塁打×2＋本塁打×3）／打数
    	 
    	 	BigDecimal retISoP = new BigDecimal("-1");
    	 	
     		DecimalFormat df = new DecimalFormat(".000"); 
     		DecimalFormat df2 = new DecimalFormat("#0.00");
     		
     		double d_denominator = in_game_result.getAtbat();
     		// Weights are one less than the bases per hit, so singles drop out. For example, 1
     		// double and 1 home run give 1 + 3 = 4, and 4 over 20 at-bats is 0.200, the same as
     		// SLG .450 minus average .250.
     		double d_numerator = (in_game_result.getHr() * 3 + in_game_result.getTriple() * 2 + in_game_result.get_double() * 1);
     		
     		// Zero at-bats returns the -1 marker set above.
     		if (d_denominator > 0.0 ){
     			BigDecimal numerator = new BigDecimal(String.valueOf(d_numerator));
     			BigDecimal denominator = new BigDecimal(String.valueOf(d_denominator));
     				retISoP = numerator.divide(denominator, 3, BigDecimal.ROUND_HALF_UP);
     			
     			return retISoP;
     		}else{
      				return retISoP;
     		}

     }
     
 
     
    public String calcISoP2Str(GameResult in_game_result){

        	BigDecimal bisop;	 
        	
        	// As with OBP and SLG, no leading zero is printed, so 0.200 shows as .200.
        	DecimalFormat df = new DecimalFormat(".000"); 
        	
        	bisop = calcISoP(in_game_result);
        	
        	if (bisop.doubleValue() < 0.0){
        		return "-----";
        		
        	}else{
        		return df.format(bisop);
        	}
       	
        }
    
     public BigDecimal calcBBK( GameResult in_game_result){
    	 	
    	 	//BB/K・・・四球と三振の比率　計算式：BB／K
 
    	 	BigDecimal retBBK = new BigDecimal("-1");
     		
     		// Strikeouts are the denominator, so a batter with walks but no strikeouts still gets
     		// the -1 marker and shows dashes.
     		double d_denominator = in_game_result.getK();
     		double d_numerator = (in_game_result.getBb());
     		
     		if (d_denominator > 0.0 ){
     			BigDecimal numerator = new BigDecimal(String.valueOf(d_numerator));
     			BigDecimal denominator = new BigDecimal(String.valueOf(d_denominator));
     				// Two places with HALF_UP rounding. For example, 2 walks over 5 strikeouts
     				// gives 0.40.
     				retBBK = numerator.divide(denominator, 2, BigDecimal.ROUND_HALF_UP);
     			
     			return retBBK;
     		}else{
      				return retBBK;
     		}

     }
     
     
    public String calcBBK2Str(GameResult in_game_result){

        	BigDecimal bbk;	 
        	 
        	// Keeps a leading zero, so 0.40 prints as 0.40, unlike the three-place rates.
        	DecimalFormat dot2 = new DecimalFormat("#0.00");
        	
        	bbk = calcBBK(in_game_result);

        	if (bbk.doubleValue() < 0.0){
        		return "-----";
        		
        	}else{
        		return dot2.format(bbk);
        	}

     }
     

    /**
     * Finds the ad view in the activity layout, keeps it in adView and passes it to the inherited
     * overload that takes the view.
     */
    private void setAdvertize() {
        adView = getActivity().findViewById(R.id.bat_admob_view);
        super.setAdvertize(adView);
    }
    
    
    private void init_display() {
    }

}
