/*
 * Shows one player's pitching statistics as HTML tables in a WebView, driven by two spinners.
 * Spinner 1 lists an all-games entry and each game year read through DBAdapter. Its label becomes
 * a mode code, kept in the static mSelectYear: 9999 for all games, 0 or 1 for the latest-five and
 * pitching labels, otherwise a year. The same selection refills spinner 2 with the views that code
 * allows. Each view builder turns the code into a search condition with setsrchcondition, queries
 * DBAdapter, then sums or formats rows and passes the markup to the inherited setWebView. Innings
 * arrive as whole.outs values, where 2.2 means two innings and two outs.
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
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Builds cells from the prefixes htmltag2, htmltag3_c and htmltag3_l and hands finished markup to
 * setWebView; these, getMonthName and the one-argument setAdvertize come from GameResultFragment.
 */
public class GameResultPitchFragment extends GameResultFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private WebView wvTtl;
    /**
     * Mode code chosen on spinner 1 and read later by spinner 2's listener. Being static, it is
     * shared by every instance within the process. Its initial 0 makes spinner 2 ignore selections
     * until spinner 1 has set a code.
     */
    private static int mSelectYear;
    /**
     * Localized section labels, loaded in onActivityCreated; JudgeSelItem compares spinner text
     * against them, so they must be set before any selection is judged.
     */
    private String LATEST_FIVE_GAMES;
    private String PITCHING;
    private String ALL_GAMES;
    private String BATTING;
    private AdView adView;
    List<String> html_tbl_bat_ttl = new ArrayList<String>();
    /**
     * Row titles of the per-year table, filled by createHtmlTblTtl. Index i titles row i, and the
     * switch in DspPitchResultOnSelected_html uses the same indices, so both must change together.
     */
    List<String> html_tbl_pitch_ttl = new ArrayList<String>();


    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GameResultPitchFragment.
     */
    public static GameResultPitchFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments bundle so onCreate can read them back, including
        // after the system recreates the fragment.
        GameResultPitchFragment fragment = new GameResultPitchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public GameResultPitchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result_pitch, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //strの初期化
        BATTING = getString(R.string.sec_batting);
        PITCHING = getString(R.string.sec_pitching);
        LATEST_FIVE_GAMES = getString(R.string.sec_latest_5games);
        ALL_GAMES = getString(R.string.sec_allgames);
        //webviewの初期化処理
        wvTtl    = getActivity().findViewById(R.id.pitchwebvRL);

        // The section strings must be loaded before this call, because DspResultHeader adds
        // ALL_GAMES to spinner 1 and JudgeSelItem compares labels against them.
        DspResultHeader();
        // Fills the row titles that setGridTtl indexes; the per-year table must not be drawn
        // before this has run.
        createHtmlTblTtl();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground; the tables themselves are drawn from the spinner
        // listeners.
        init_display();
    }
    /**
     * Wires both spinners, their listeners, the close button and the ad view. Views are found
     * through the host activity, so the fragment's layout must already be attached, as it is from
     * onActivityCreated onward.
     */
    private void DspResultHeader() {
        adView = null;
        Spinner spn1  = getActivity().findViewById(R.id.pitchRLSpn1);
        Spinner spn2  = getActivity().findViewById(R.id.pitchRLSpn2);

        //spinner1にアダプター設定
        ArrayAdapter<String> adapt = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item);
        adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // ALL_GAMES sits at position 0 ahead of the years, and JudgeSelItem maps it to 9999.
        adapt.add(ALL_GAMES);
        String year_label = "";
        // Only the exact ja_JP locale gets the 年 suffix; every other locale, including Japanese
        // with another country, shows bare years.
        if (Locale.getDefault().equals(Locale.JAPAN) == true) year_label = "年";
        // The database is opened only for the year query and closed before the adapter is attached
        // to spinner 1.
        DBAdapter dbadapt = new DBAdapter(getActivity());
        dbadapt.open();
        List<String> gameyear =dbadapt.get_gameyear();
        Iterator<String>itr = gameyear.iterator();
        while(itr.hasNext()){
            adapt.add(itr.next() +year_label);
        }
        dbadapt.close();
        spn1.setAdapter(adapt);
        //spinner１を初期化
        spn2.setVisibility(View.VISIBLE);
        //spinner2に選択時の処理を設定
        spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Codes 0 and 1 have no view in spinner 2, so its selection is ignored for them;
                // this also covers the initial 0 before spinner 1 has chosen anything.
                if ((0 == mSelectYear)||(1 == mSelectYear)) {
                    return;
                }
                // Positions shift with the list getSpnDetail built. For 9999 the list has three
                // entries, and 0, 1, 2 mean yearly totals, by month and by opponent. For a single
                // year it has two, and 0, 1 mean by month and by opponent, so position 2 occurs
                // only in the three-entry list.
                switch (position) {
                    case 0:
                        if (9999 == mSelectYear) DspPitchResultOnSelected(mSelectYear);
                        else DspPitchResultByMonth(mSelectYear);
                        break;
                    case 1:
                        if (9999 == mSelectYear) DspPitchResultByMonth(mSelectYear);
                        else DspPitchResultByOpp(mSelectYear);
                        break;
                    case 2:
                        DspPitchResultByOpp(mSelectYear);
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button btn    = getActivity().findViewById(R.id.pitchRLClose);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        //spinner1のクリックイベント
        spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Turns the chosen label into a mode code, rebuilds spinner 2 for that code and
            // redraws at once.
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                Spinner spinner1 = (Spinner) parent;
                Spinner spn2  = getActivity().findViewById(R.id.pitchRLSpn2);
                //選択されたspinner1の名前を取得
                String selectname = (String) spinner1.getSelectedItem();
                // The suffix added in the Japan locale is stripped before parsing, so a label of
                // digits followed by 年 parses as those digits.
                selectname = selectname.replace("年", "");
                //選択された項目を判定
                int selectyear = JudgeSelItem(selectname);
                // A label that matches no section and is not a number leaves spinner 2,
                // mSelectYear and the WebView unchanged.
                if (-1 == selectyear) return;

                //spinner2にアダプタを設定
                spn2.setAdapter(getSpnDetail(selectyear));
                // Saved after spinner 2 gets its new list and before drawing, so a later spinner 2
                // selection reads the code that matches the list it shows.
                mSelectYear = selectyear;
                //spinner２の選択されている要素を取得
                int nextsel = spn2.getSelectedItemPosition();
                // Draws with spinner 2's current position instead of waiting for its listener. The
                // mapping mirrors spinner 2's listener, with selectyear in place of mSelectYear.
                switch (nextsel) {
                    case 0:
                        if (9999 == selectyear) DspPitchResultOnSelected(selectyear);
                        else DspPitchResultByMonth(selectyear);
                        break;
                    case 1:
                        if (9999 == selectyear) DspPitchResultByMonth(selectyear);
                        else DspPitchResultByOpp(selectyear);
                        break;
                    case 2:
                        DspPitchResultByOpp(selectyear);
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs last, after adView was cleared at the top of this method, and assigns it the ad
        // view from the layout.
        setAdvertize();
    }

    /**
     * Spinner2に設定すする、選択対象を設定する。
     * @param selectyear
     * @return
     */
    private ArrayAdapter<String> getSpnDetail(int selectyear){

        // The entries built here decide what each spinner 2 position means in both listeners.
        ArrayAdapter<String> adapt2 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item);
        adapt2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //全試合を選択した場合のみ、先頭の選択肢を追加
        if (selectyear == 9999)
            adapt2.add(getString(R.string.memorialopp_ary_0));
        // Every code gets these two entries: with 9999 they sit at positions 1 and 2, otherwise at
        // 0 and 1.
        adapt2.add(getString(R.string.memorialopp_ary_1));
        adapt2.add(getString(R.string.memorialopp_ary_2));
        return adapt2;
    }
    /**
     * 選択項目から検索モードを特定する。
     * @param selectname
     * @return
     */
    private int JudgeSelItem(String selectname){

        // Stays -1 for a null name, and -1 is also returned when the name fits no label and is not
        // an integer; callers treat it as no selection.
        int selectyear = -1;
        if (selectname != null) {
            if (selectname.compareTo(LATEST_FIVE_GAMES) == 0)//"最近５試合")
                selectyear = 0;
            else if (selectname.compareTo(ALL_GAMES) == 0)//"全試合")
                selectyear = 9999;
            else if (selectname.compareTo(PITCHING)== 0)//"投球毎")
                selectyear = 1;
            else {
                try {
                    // Any other label is taken as a year. Surrounding spaces or any non-digit text
                    // make parseInt throw, which yields -1.
                    selectyear = Integer.parseInt(selectname);
                } catch (Exception e) {return (-1);}
            }
        }
        return(selectyear);
    }

    /**
     * 投手成績を年度別に集計して表示する
     */
    private void DspPitchResultOnSelected_html(int selectyear){


        StringBuilder strSb_ttl = new StringBuilder();
        StringBuilder strSb = new StringBuilder();
        List<GameResult> gameresult = new ArrayList();
        List<GameResult> gres = new ArrayList();
        DecimalFormat df2 = new DecimalFormat("0.00");
        // The condition carries the year, if any, and the player id, and the query returns one
        // GameResult per game.
        GameResult gc = this.setsrchcondition(selectyear);
        int nextyear = 0;
        GameResult gres_ttl = new GameResult();
        DBAdapter dbase = new DBAdapter(getActivity());
        dbase.open();
        // Running sums per year group. zenkai_ip2 holds whole innings and zenkai_ip3 the summed
        // outs digits, kept apart so outs can be carried into innings when the group closes.
        // total_ip2 and total_ip3 do the same over every game.
        BigDecimal zenkai_ip = BigDecimal.ZERO;
        //年度毎の投球回（整数部）、投球回（アウト数）
        BigDecimal zenkai_ip2 = BigDecimal.ZERO;
        BigDecimal zenkai_ip3 = BigDecimal.ZERO;
        //全年度の投球回（整数部）、投球回（アウト数）
        BigDecimal total_ip2 = BigDecimal.ZERO;
        BigDecimal total_ip3 = BigDecimal.ZERO;
        //DBから対象年度の各ゲームの投球回を取得
        gameresult = dbase.serch_gameresult(gc,false);
        dbase.close();
        // Grand total over all games, built alongside the per-year totals from the same per-game
        // values.
        GameResult wkresult_ttl = new GameResult();

        //取得した各ゲームの投球回を整数回部、アウト数(端数部分)に分ける
        int count = 1;
        for (GameResult gamedata : gameresult) {


            // A change of year closes the previous group: its outs are carried into innings, its
            // GameResult is added to gres, and a fresh one is begun. nextyear is 0 only before the
            // first game, so the first game never closes a group. Games of one year must arrive
            // next to each other, or that year gets more than one column.
            if ((nextyear != 0) && (nextyear != gamedata.getYear())) {
                //次の年度がある場合、前年度の成績を集計し、前年度情報を保存するGameResultを新規生成
                BigDecimal wkbd3 = zenkai_ip3.divideToIntegralValue(new BigDecimal("3.0"), MathContext.DECIMAL32);
                BigDecimal wkbd4 = zenkai_ip3.remainder(new BigDecimal("3"));
                BigDecimal wkbd5 = wkbd4.divide(new BigDecimal("10"), RoundingMode.DOWN);
                BigDecimal wkbd6 = zenkai_ip.add(zenkai_ip2).add(wkbd3);
                gres_ttl.setIp((wkbd6.add(wkbd5)).doubleValue());


                zenkai_ip = BigDecimal.ZERO;
                zenkai_ip2 = BigDecimal.ZERO;
                zenkai_ip3 = BigDecimal.ZERO;
                gres.add(setResultCaluculate(gres_ttl));
                gres_ttl = new GameResult();
                count = 1;
            }

            // Set for every game, so a group's year is the year of the games it holds.
            gres_ttl.setYear(gamedata.getYear());
            //投球回（整数部）、投球回（アウト)を保存

            BigDecimal st1 = new BigDecimal(String.valueOf(gamedata.getIp())).
                    multiply(new BigDecimal("10"));
            // Splits one game's whole.outs value through its string form. For example, 2.2 becomes
            // 22.0, whose integral tenth is 2 whole innings and whose remainder mod 10 is 2.0
            // outs. Going through the string avoids the binary error that new BigDecimal(double)
            // would carry.
            BigDecimal ip_int = st1.divideToIntegralValue(
                    new BigDecimal("10"),MathContext.DECIMAL32);
            zenkai_ip2 = zenkai_ip2.add(ip_int);
            total_ip2 = total_ip2.add(ip_int);
            //投球回（アウト数）
            BigDecimal ip_modi = (new BigDecimal(String.valueOf(gamedata.getIp())).multiply(
                    new BigDecimal("10"))).remainder(
                    new BigDecimal("10"));
            zenkai_ip3 = zenkai_ip3.add(ip_modi);
            total_ip3 = total_ip3.add(ip_modi);
            gres_ttl.setHitsallow(gres_ttl.getHitsallow() + gamedata.getHitsallow());
            gres_ttl.setBballow(gres_ttl.getBballow() + gamedata.getBballow());
            gres_ttl.setHpallow(gres_ttl.getHpallow() + gamedata.getHpallow());
            gres_ttl.setSobyp(gres_ttl.getSobyp() + gamedata.getSobyp());
            gres_ttl.setEr(gres_ttl.getEr() + gamedata.getEr());
            wkresult_ttl.setHitsallow(wkresult_ttl.getHitsallow() + gamedata.getHitsallow());
            wkresult_ttl.setBballow(wkresult_ttl.getBballow() + gamedata.getBballow());
            wkresult_ttl.setHpallow(wkresult_ttl.getHpallow() + gamedata.getHpallow());
            wkresult_ttl.setSobyp(wkresult_ttl.getSobyp() + gamedata.getSobyp());
            wkresult_ttl.setEr(wkresult_ttl.getEr() + gamedata.getEr());

            // Decision codes: 1 win, 2 loss, 3 hold, 4 save. Any other value adds to no counter.
            switch (gamedata.getWl()) {
                case 1:
                    gres_ttl.setWin(gres_ttl.getWin() +1);
                    wkresult_ttl.setWin(wkresult_ttl.getWin() +1);
                    break;
                case 2:
                    gres_ttl.setLoose(gres_ttl.getLoose() +1);
                    wkresult_ttl.setLoose(wkresult_ttl.getLoose() +1);
                    break;
                case 3:
                    gres_ttl.setHold(gres_ttl.getHold() +1);
                    wkresult_ttl.setHold(wkresult_ttl.getHold() +1);
                    break;
                case 4:
                    gres_ttl.setSave(gres_ttl.getSave() +1);
                    wkresult_ttl.setSave(wkresult_ttl.getSave()+1);
                    break;
            }
            count += 1;
            if ((0 == selectyear) &&  ( 5 == count)) {
                break;
            } else {
                nextyear = gamedata.getYear();
                count += 1;
                continue;
            }
        }
        // Closes the last year group, which the loop itself does not close. With no games nextyear
        // stays 0, and no year column is added.
        if (nextyear != 0) {
            BigDecimal wkbd3 = zenkai_ip3.divideToIntegralValue(new BigDecimal("3.0"), MathContext.DECIMAL32);
            BigDecimal wkbd4 = zenkai_ip3.remainder(new BigDecimal("3"));
            BigDecimal wkbd5 = wkbd4.divide(new BigDecimal("10"), RoundingMode.DOWN);
            BigDecimal wkbd6 = zenkai_ip.add(zenkai_ip2).add(wkbd3);
            gres_ttl.setIp((wkbd6.add(wkbd5)).doubleValue());
            gres.add(setResultCaluculate(gres_ttl));
        }
        // Same carry as for a single year, over all games. The total column is added even when the
        // query returned nothing; it then shows zero counts and dash strings.
        BigDecimal wkbd3 = total_ip3.divideToIntegralValue(new BigDecimal("3.0"), MathContext.DECIMAL32);
        BigDecimal wkbd4 = total_ip3.remainder(new BigDecimal("3"));
        BigDecimal wkbd5 = wkbd4.divide(new BigDecimal("10"), RoundingMode.DOWN);
        BigDecimal wkbd6 = BigDecimal.ZERO.add(total_ip2).add(wkbd3);
        // -1 marks the total column, and the year row prints the localized total label for it.
        wkresult_ttl.setYear(-1);
        wkresult_ttl.setIp((wkbd6.add(wkbd5)).doubleValue());
        gres.add((setResultCaluculate(wkresult_ttl)));

        // The table is transposed: each statistic is a row headed by its title, and each year and
        // the total is a column. bodyColor only grows, so only row 0, the year row, gets the green
        // background.
        int bodyColor = 0;
        for (int i = 0; i < html_tbl_pitch_ttl.size(); i++) {
            //1行を処理
            if (bodyColor == 0) {
                strSb.append("<tr bgcolor=\"#c0ffc0\">");
            } else {
                strSb.append("<tr>");
            }
            // Row title first, then one cell per year group in list order, then the total, which
            // was added last.
            strSb.append(setGridTtl(i));
            //横方向の見出しを追加
            //出力するデータの数だけ回す
            for (GameResult wkres : gres) {
                //1マスずつ処理
                switch (i) {
                    case 0://年度毎の切り替え
                        //先頭の見出し以外はデータを表示
                        strSb.append("<td class=\"td-css\"  align=\"left\">&nbsp;");
                        if (wkres.getYear() == -1) {
                            strSb.append(getString(R.string.total));
                        } else {
                            strSb.append(String.valueOf(wkres.getYear()));
                        }
                        strSb.append("</td>");
                        break;
                    case 1://勝利数
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getWin()));
                        strSb.append("</td>");
                        break;
                    case 2://敗戦数
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getLoose()));
                        strSb.append("</td>");
                        break;
                    case 3://セーブ
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getSave()));
                        strSb.append("</td>");
                        break;
                    case 4://ホールド
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getHold()));
                        strSb.append("</td>");
                        break;
                    case 5://投球回数
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getIp()));
                        strSb.append("</td>");
                        break;
                    case 6://被安打
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getHitsallow()));
                        strSb.append("</td>");
                        break;
                    case 7://三振
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getSobyp()));
                        strSb.append("</td>");
                        break;
                    case 8://与四球
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getBballow()));
                        strSb.append("</td>");
                        break;
                    case 9://与死球
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getHpallow()));
                        strSb.append("</td>");
                        break;
                    case 10://自責点
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(wkres.getEr()));
                        strSb.append("</td>");
                        break;
                    case 11://ERA(9回換算)
                        strSb.append(htmltag2);
                        // getIp is zero when no innings or outs were recorded, and calculateERA
                        // would then divide by zero outs and throw, so a dash string is shown
                        // instead.
                        if (getIp(wkres).compareTo(BigDecimal.ZERO) == 0) strSb.append("----");
                        else strSb.append(df2.format(calculateERA(wkres, 9)));
                        strSb.append("</td>");
                        break;
                    case 12://WHIP
                        strSb.append(htmltag2);
                        // The helper strings already return dashes when their denominator is zero,
                        // so these rows need no guard here.
                        strSb.append(String.valueOf(calcWHIP2Str(wkres)));
                        strSb.append("</td>");
                        break;
                    case 13://K/BB
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcKBB2Str(wkres)));
                        strSb.append("</td>");
                        break;
                    case 14://BB/9
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcBB92Str(wkres, 9)));
                        strSb.append("</td>");
                        break;
                    case 15://K/9
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcK92Str(wkres, 9)));
                        strSb.append("</td>");
                        break;
                    case 16://ERA(7回換算)
                        strSb.append(htmltag2);
                        if (getIp(wkres).compareTo(BigDecimal.ZERO) == 0) strSb.append("----");
                        else strSb.append(df2.format(calculateERA(wkres, 7)));
                        strSb.append("</td>");
                        break;
                    case 17://BB/7
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcBB92Str(wkres, 7)));
                        strSb.append("</td>");
                        break;
                    case 18://K/7
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcK92Str(wkres, 7)));
                        strSb.append("</td>");
                        break;
                    case 19://ERA(5回換算)
                        strSb.append(htmltag2);
                        if (getIp(wkres).compareTo(BigDecimal.ZERO) == 0) strSb.append("----");
                        else strSb.append(df2.format(calculateERA(wkres, 5)));
                        strSb.append("</td>");
                        break;
                    case 20://BB/5
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcBB92Str(wkres, 5)));
                        strSb.append("</td>");
                        break;
                    case 21://K/5
                        strSb.append(htmltag2);
                        strSb.append(String.valueOf(calcK92Str(wkres, 5)));
                        strSb.append("</td>");
                        break;
                }
            }
            bodyColor += 1;
            strSb.append("</tr>");
        }
        // strSb_ttl is passed empty; every row, the year row included, is in strSb.
        setWebView(wvTtl, strSb_ttl, strSb);
    }
    /**
     * Used by both spinner listeners for the yearly-totals view.
     */
    private void DspPitchResultOnSelected(int selectyear) {
        DspPitchResultOnSelected_html(selectyear);
    }

    /**
     * 月ごとの投手成績
     * @param selectyear
     */
    private void DspPitchResultByMonth(int selectyear) {
        // One row per GameResult from serch_pitchresuleByMonth, showing innings, hits, strikeouts,
        // walks, hit batters and ERA on 9, 7 and 5 inning bases.
        DecimalFormat df2 = new DecimalFormat("0.00");
        DecimalFormat df_era = new DecimalFormat("0.0");
        StringBuilder strSb_ttl = new StringBuilder();
        StringBuilder strSb = new StringBuilder();
        GameResult gc = this.setsrchcondition(selectyear);
        BigDecimal totalsec = new BigDecimal("0");

        DBAdapter dbadapt = new DBAdapter(getActivity());
        dbadapt.open();
        List<GameResult> pitch_result = dbadapt.serch_pitchresuleByMonth(gc);
        dbadapt.close();

        // With no rows, a fixed message replaces the table.
        if (pitch_result.size() > 0) {
            strSb.append("<tr bgcolor=\"#c0ffc0\">");
            strSb.append(htmltag3_c + "</td>");
            strSb.append(htmltag3_c + getString(R.string.ining) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.hianda) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.sansin) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.ballfour) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.balldead) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg_7) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg_5) + "</td>");

            for (GameResult wk_result : pitch_result) {
                //wkstrは表示用の文字列。
                String wkstr = "";
                BigDecimal get_ip = new BigDecimal("0.0");
                get_ip = get_ip.add(new BigDecimal(String.valueOf(wk_result.getIp())));

                // Months whose innings are zero get no row, which also keeps calculateERA from
                // dividing by zero outs.
                if (get_ip.doubleValue() != 0) {
                    strSb.append("<tr>");
                    // The Japan locale shows the month number with the localized month suffix;
                    // other locales use the inherited getMonthName.
                    if (Locale.getDefault().equals(Locale.JAPAN) == true) {
                        wkstr = Integer.toString(wk_result.getMonth()) + getString(R.string.month);
                        strSb.append(htmltag2 + wkstr + "</td>");
                    } else {
                        strSb.append(htmltag2 + getMonthName(wk_result));
                    }
                    // Innings stay in whole.outs notation with one decimal, so 4.1 means four
                    // innings and one out.
                    wkstr = " " + df_era.format(get_ip.doubleValue());
                    strSb.append(htmltag2 + wkstr + "</td>");
                    strSb.append(htmltag2 + Integer.toString(wk_result.getHitsallow()) + "</td>");
                    strSb.append(htmltag2 + Integer.toString(wk_result.getSobyp()) + "</td>");
                    strSb.append(htmltag2 + Integer.toString(wk_result.getBballow()) + "</td>");
                    strSb.append(htmltag2 + Integer.toString(wk_result.getHpallow()) + "</td>");
                    strSb.append(htmltag2 + df2.format(calculateERA(wk_result, 9)) + "</td>");
                    strSb.append(htmltag2 + df2.format(calculateERA(wk_result, 7)) + "</td>");
                    strSb.append(htmltag2 + df2.format(calculateERA(wk_result, 5)) + "</td>");
                    strSb.append("</tr>");
                }
            }
        } else {
            strSb.append("投球回が登録された試合がありません。");
        }
        setWebView(wvTtl, strSb_ttl, strSb);
    }

    //選択された年度の投球成績を対戦相手別にまとめて表示する
    private void DspPitchResultByOpp(int selectyear) {
        // One row per Oppresult from search_pitchresultByteam, showing team name, wins, losses,
        // innings, hits, strikeouts and ERA on three bases.
        DecimalFormat df2 = new DecimalFormat("0.00");
        DecimalFormat df_era = new DecimalFormat("0.0");
        List<Oppresult> result = new ArrayList();
        StringBuilder strSb_ttl = new StringBuilder();
        StringBuilder strSb = new StringBuilder();
        GameResult gc = this.setsrchcondition(selectyear);
        DBAdapter dbadapt = new DBAdapter(getActivity());
        dbadapt.open();
        result = dbadapt.search_pitchresultByteam(gc);
        dbadapt.close();
        if (result.size() > 0) {
            strSb.append("<tr bgcolor=\"#c0ffc0\">");
            strSb.append(htmltag3_c + "</td>");
            strSb.append(htmltag3_c + getString(R.string.p_win) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.p_loose) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.ining) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.hianda) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.sansin) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg_7) + "</td>");
            strSb.append(htmltag3_c + getString(R.string.earnedrunavg_5) + "</td>");
            strSb.append("</tr>");

            for (Oppresult rec : result) {
                BigDecimal get_ip = new BigDecimal("0.0");
                get_ip = get_ip.add(new BigDecimal(String.valueOf(rec.getIp())));
                strSb.append("<tr>");
                strSb.append(htmltag3_l + rec.getOpntteam_name() + "</td>");
                strSb.append(htmltag2 + String.valueOf(rec.getVictory()) + "</td>");
                strSb.append(htmltag2 + String.valueOf(rec.getLoose()) + "</td>");
                double wip = get_ip.doubleValue();
                strSb.append(htmltag2 + df_era.format(wip) + "</td>");
                strSb.append(htmltag2 + Integer.toString(rec.getHitsallow()) + "</td>");
                strSb.append(htmltag2 + Integer.toString(rec.getSobyp()) + "</td>");
                // calculateERA takes a GameResult, so a temporary one carries just this opponent's
                // innings and earned runs.
                GameResult gameresult = new GameResult();
                gameresult.setIp(get_ip.doubleValue());
                gameresult.setEr(rec.getEr());
                strSb.append(htmltag2 + df2.format(calculateERA(gameresult, 9)) + "</td>");
                strSb.append(htmltag2 + df2.format(calculateERA(gameresult, 7)) + "</td>");
                strSb.append(htmltag2 + df2.format(calculateERA(gameresult, 5)) + "</td>");
                strSb.append("</tr>");

            }
        } else {
            // With no rows, a fixed message replaces the table.
            strSb.append("投球回が登録された試合がありません。");
        }
        setWebView(wvTtl, strSb_ttl, strSb);
    }
    /**
     * Spinnerの選択結果から検索条件を設定する
     * @param selectyear
     * @return
     */
    private GameResult setsrchcondition(int selectyear) {
        // SqlConditionInit runs first so the condition starts from its initial values; only a real
        // year then adds a year filter.
        GameResult gc = new GameResult();
        gc.SqlConditionInit();
        // 9999 means all years, and 0 or 1 use no year either, so these codes leave the year as
        // SqlConditionInit set it.
        if (selectyear == 9999) {
        } else if ((selectyear == 0) || (selectyear == 1)) {
        } else {
            gc.setYear(selectyear);
        }
        DBAdapter dbase = new DBAdapter(getActivity());
        dbase.open();
        // Adds the player filter only when serch_player finds a player; otherwise no player id is
        // set here.
        Player pl = dbase.serch_player();
        if (pl != null)
            gc.setPlayer_id(pl.get_id());
        dbase.close();
        return (gc);
    }

    /**
     * Returns the title cell for row roop of the per-year table. roop must be below the 22 titles,
     * or get throws IndexOutOfBoundsException.
     */
    private StringBuilder setGridTtl(int roop) {
        StringBuilder strsb_value = new StringBuilder();
        strsb_value.append("");
        strsb_value.append(htmltag3_c + html_tbl_pitch_ttl.get(roop) + "</td>");
        return (strsb_value);
    }
    private GameResult setResultCaluculate(GameResult wkresult) {

        return (wkresult);
    }

    /**
     * Clears first so a repeated call does not append a second set. The order is the row order of
     * the per-year table and must match its switch cases 0 to 21.
     */
    private void createHtmlTblTtl() {
        html_tbl_pitch_ttl.clear();
        html_tbl_pitch_ttl.add("年");
        html_tbl_pitch_ttl.add(getString(R.string.p_win));
        html_tbl_pitch_ttl.add(getString(R.string.p_loose));
        html_tbl_pitch_ttl.add(getString(R.string.p_save));
        html_tbl_pitch_ttl.add(getString(R.string.p_hold));
        html_tbl_pitch_ttl.add(getString(R.string.ining));
        html_tbl_pitch_ttl.add(getString(R.string.hianda));
        html_tbl_pitch_ttl.add(getString(R.string.sansin));
        html_tbl_pitch_ttl.add(getString(R.string.BBAlow));
        html_tbl_pitch_ttl.add(getString(R.string.HPAllow));
        html_tbl_pitch_ttl.add(getString(R.string.jiseki));
        html_tbl_pitch_ttl.add(getString(R.string.earnedrunavg));
        html_tbl_pitch_ttl.add("WHIP");
        html_tbl_pitch_ttl.add("K/BB");
        html_tbl_pitch_ttl.add("BB/9");
        html_tbl_pitch_ttl.add("K/9");
        html_tbl_pitch_ttl.add(getString(R.string.earnedrunavg_7));
        html_tbl_pitch_ttl.add("BB/7");
        html_tbl_pitch_ttl.add("K/7");
        html_tbl_pitch_ttl.add(getString(R.string.earnedrunavg_5));
        html_tbl_pitch_ttl.add("BB/5");
        html_tbl_pitch_ttl.add("K/5");
    }

    //投手成績計算の共通処理
    /**
     * WHIPを計算
     * @return
     */
    public BigDecimal calcWHIP(GameResult wkres) {
        // -1 marks zero innings, and calcWHIP2Str turns any negative value into dashes.
        BigDecimal whip = new BigDecimal("-1");
        BigDecimal wk_ip = getIp2(wkres);
        double wk_ip2 = wk_ip.doubleValue();
        double d_hitwalks = 0;
        d_hitwalks += wkres.getHitsallow();
        d_hitwalks += wkres.getBballow();
        if (wk_ip2 > 0.0) {
            BigDecimal hitwalks = new BigDecimal(String.valueOf(d_hitwalks));
            // Divides by true decimal innings from getIp2. For example, 5 hits and 2 walks over
            // 2.2 give 7.0 / 2.66666 = 2.625..., rounded half up to 2.63. Hit batters are not
            // counted.
            whip = hitwalks.divide(wk_ip, 2, BigDecimal.ROUND_HALF_UP);
        }
        return (whip);
    }

    /**
     * Formats WHIP to two decimals, or dashes when calcWHIP returned -1.
     */
    public String calcWHIP2Str(GameResult wkres) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.00");
        BigDecimal whip = calcWHIP(wkres);
        if (whip.doubleValue() >= 0) {
            ret = df.format(whip);
        } else {
            ret = "-----";
        }
        return (ret);
    }
    /**
     * K/BBを計算
     * @return
     */
    public BigDecimal calcKBB(GameResult wkres) {
        // Strikeouts over walks, to two decimals rounded half up, and -1 when there are no walks.
        // For example, 7 strikeouts and 2 walks give 3.50.
        BigDecimal kbb = new BigDecimal("-1");
        double bb = wkres.getBballow();
        double sobyps = wkres.getSobyp();
        if (bb > 0.0) {
            BigDecimal k = new BigDecimal(String.valueOf(sobyps));

            BigDecimal bbs = new BigDecimal(String.valueOf(bb));
            //三振/四球を計算
            kbb = k.divide(bbs, 2, BigDecimal.ROUND_HALF_UP);
        }
        return (kbb);
    }

    /**
     * Dashes when calcKBB found no walks.
     */
    public String calcKBB2Str(GameResult wkres) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.00");
        BigDecimal kbb = calcKBB(wkres);
        if (kbb.doubleValue() >= 0) {
            ret = df.format(kbb);
        } else {
            ret = "-----";
        }
        return (ret);
    }
    /**
     * 9イニングあたりの三振数を計算
     * @return
     */
    public BigDecimal calcK9(GameResult wkres, int mode) {
        // Strikeouts per mode innings: strikeouts times mode over true decimal innings, -1 when
        // innings are zero. For example, 4 strikeouts over 2.2 with mode 9 give 36.0 / 2.66666,
        // which rounds to 13.50.
        BigDecimal bbtok = new BigDecimal("-1");
        BigDecimal wk_ip = getIp2(wkres);
        double wk_ip2 = wk_ip.doubleValue();
        double sobyps = wkres.getSobyp() * mode;
        if (wk_ip2 > 0.0) {
            //投球回数から9イニング当たりを計算

            BigDecimal k = new BigDecimal(String.valueOf(sobyps));

            //三振数を計算
            bbtok = k.divide(wk_ip, 2, BigDecimal.ROUND_HALF_UP);
        }
        return (bbtok);
    }
    /**
     * Formats calcK9 to two decimals, with dashes for its -1.
     */
    public String calcK92Str(GameResult wkres, int mode) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.00");
        BigDecimal bb9 = calcK9(wkres, mode);
        if (bb9.doubleValue() >= 0) {
            ret = df.format(bb9);
        } else {
            ret = "-----";
        }
        return (ret);
    }
    /**
     * 9イニングあたりの四球数を計算
     * @return
     */
    public BigDecimal calcBB9(GameResult wkres, int mode) {
        // Walks per mode innings, worked like calcK9, -1 when innings are zero. For example, 2
        // walks over 6.0 with mode 9 give 18.0 / 6.00000 = 3.00.
        BigDecimal bb9 = new BigDecimal("-1");
        BigDecimal wk_ip = getIp2(wkres);
        double wk_ip2 = wk_ip.doubleValue();
        double bbs = wkres.getBballow() * mode;
        if (wk_ip2 > 0.0) {
            //投球回数から9イニング当たりを計算
            BigDecimal bb = new BigDecimal(String.valueOf(bbs));
            //四球数を計算
            bb9 = bb.divide(wk_ip, 2, BigDecimal.ROUND_HALF_UP);
        }
        return (bb9);
    }
    /**
     * Formats calcBB9 to two decimals, with dashes for its -1.
     */
    public String calcBB92Str(GameResult wkres, int mode) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.00");
        BigDecimal bb9 = calcBB9(wkres, mode);
        if (bb9.doubleValue() >= 0) {
            ret = df.format(bb9);
        } else {
            ret = "-----";
        }
        return (ret);
    }

    /**
     * Hits per mode innings on the same pattern as calcK9, -1 when innings are zero.
     */
    public BigDecimal calcH9(GameResult wkres, int mode) {
        BigDecimal h9 = new BigDecimal("-1");
        BigDecimal wk_ip = getIp2(wkres);
        double hs = wkres.getHitsallow() * mode;
        double wk_ip2 = wk_ip.doubleValue();
        if (wk_ip2 > 0.0) {
            //投球回数から9イニング当たりを計算
            BigDecimal hsw = new BigDecimal(String.valueOf(hs));

            //被安打数を計算
            h9 = hsw.divide(wk_ip, 2, BigDecimal.ROUND_HALF_UP);
        }
        return (h9);
    }
    /**
     * Formats calcH9 to two decimals, with dashes for its -1.
     */
    public String calcH92Str(GameResult wkres, int mode) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.00");
        BigDecimal h9 = calcH9(wkres, mode);
        if (h9.doubleValue() >= 0) {
            ret = df.format(h9);
        } else {
            ret = "-----";
        }
        return (ret);
    }

    /*
     * 投球回(10進数含)を取得
    */
    public BigDecimal getIp2(GameResult wkres) {
        //投球回を小数点に変換
        //intに変換
        BigDecimal zero = new BigDecimal("0");
        BigDecimal ip_wk = BigDecimal.ZERO;
        // Converts whole.outs to a true decimal for rate divisions. For example, 2.2 gives 2 + 2.0
        // / 3.0 cut to five places, so 2.66666. The outs digit is not carried first, so 1.4 gives
        // 1 + 1.33333 = 2.33333, the same as 2.1.
        BigDecimal st1 = new BigDecimal(String.valueOf(wkres.getIp())).
                multiply(new BigDecimal("10"));
        BigDecimal ip_int = st1.divideToIntegralValue(
                new BigDecimal("10"), MathContext.DECIMAL32);
        BigDecimal wkbd1 = zero.add(ip_int);
        //投球回（アウト数）
        BigDecimal ip_modi = (new BigDecimal(String.valueOf(wkres.getIp())).multiply(new BigDecimal("10"))).remainder(new BigDecimal("10"));
        BigDecimal wkbd2 = zero.add(ip_modi);
        //アウト数を3で割ってイニングの小数部に変換
        ip_wk = wkbd1.add(wkbd2.divide(new BigDecimal("3.0"), 5, RoundingMode.DOWN));
        //3で割り切れないアウト数を10で割る（戻り値には使用しない）
        BigDecimal wkbd4 = wkbd2.remainder(new BigDecimal("3"));
        BigDecimal wkbd5 = wkbd4.divide(new BigDecimal("10"), RoundingMode.DOWN);
        return(ip_wk);
    }
    /**
     * Shows true innings to one decimal: 2.66666 shows as 2.7, unlike the whole.outs 2.2 shown in
     * the tables.
     */
    public String calcIp2Str(GameResult wkres) {
        String ret = null;
        DecimalFormat df = new DecimalFormat("#0.0");
        BigDecimal ip = getIp2(wkres);
        if (ip.doubleValue() >= 0) {
            ret = df.format(ip);
        } else {
            ret = "-----";
        }
        return (ret);
    }
    /**
     * Returns whole.outs normalized so the outs digit is below 3. For example, 1.4 splits into 1
     * inning and 4.0 outs; 4 / 3 carries 1 inning, and the remaining 1 out becomes 0.1, giving
     * 2.1. The yearly table uses it only to test for zero before ERA.
     */
    private BigDecimal getIp(GameResult wk_result) {
        BigDecimal zero = new BigDecimal("0");
        BigDecimal st1 = new BigDecimal(String.valueOf(wk_result.getIp())).
                multiply(new BigDecimal("10"));
        BigDecimal ip_int = st1.divideToIntegralValue(
                new BigDecimal("10"), MathContext.DECIMAL32);
        BigDecimal wkbd1 = zero.add(ip_int);

        //投球回（アウト数）
        BigDecimal ip_modi = (new BigDecimal(String.valueOf(wk_result.getIp())).multiply(new BigDecimal("10"))).remainder(new BigDecimal("10"));
        BigDecimal wkbd2 = zero.add(ip_modi);
        //アウト数をinningに変更
        BigDecimal wkbd3 = wkbd2.divideToIntegralValue(new BigDecimal("3.0"), MathContext.DECIMAL32);
        //3で割り切れないアウト数を10で割り、端数部分とする
        BigDecimal wkbd4 = wkbd2.remainder(new BigDecimal("3"));
        BigDecimal wkbd5 = wkbd4.divide(new BigDecimal("10"), RoundingMode.DOWN);
        BigDecimal wkbd6 = wkbd1.add(wkbd3);
        BigDecimal wkbd7 = wkbd6.add(wkbd5);
        return(wkbd7);
    }

    /**
     * ERA per mode innings is computed over outs: earned runs times mode times 3, divided by outs
     * recorded: whole innings times 3 plus the outs digit. For example, 1 earned run in 2.2 innings
     * with mode 9 gives 27 / 8, rounded half up to 3.38. A zero innings value makes the divide throw
     * ArithmeticException, so callers must check innings first.
     */
    private BigDecimal calculateERA(GameResult wk_result, int mode) {
        // Earned runs times mode times 3 is formed as an int before widening to double, then
        // passed through its string form. For example, 1 run at mode 9 gives 27.0.
        double era_run = wk_result.getEr() * mode * 3;
        BigDecimal st1 = new BigDecimal(String.valueOf(wk_result.getIp())).
                multiply(new BigDecimal("10"));
        BigDecimal ip_int = st1.divideToIntegralValue(
                new BigDecimal("10"), MathContext.DECIMAL32);
        BigDecimal wkbd1 = (new BigDecimal("0")).
                add(ip_int);
        // Outs recorded are whole innings times 3 plus the outs digit. That digit is not carried,
        // so 1.4 counts as 7 outs.
        wkbd1 = wkbd1.multiply(new BigDecimal("3"));
        BigDecimal ip_modi = (new BigDecimal(String.valueOf(wk_result.getIp())).multiply(new BigDecimal("10"))).remainder(new BigDecimal("10"));
        BigDecimal wkbd2 = (new BigDecimal("0")).add(ip_modi);
        wkbd1 = wkbd1.add(wkbd2);
        BigDecimal era = new BigDecimal(String.valueOf(era_run)).
                divide(wkbd1, 2, BigDecimal.ROUND_HALF_UP);
        return (era);
    }

    /**
     * Must run after the layout is attached, since the ad view is looked up through the activity;
     * the inherited setAdvertize then receives it.
     */
    private void setAdvertize() {
        adView = getActivity().findViewById(R.id.pitch_admob_view);
        super.setAdvertize(adView);
    }

    private void init_display() {
    }



}
