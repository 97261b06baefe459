/*
 * Shows a summary of milestones and memorable games for either batting or pitching, chosen from a
 * two-item spinner. Once the activity exists, the fixed labels are loaded from resources, and the
 * header setup wires up the WebView, the spinner and the close button. Each spinner selection is
 * turned into a code by JudgeSelItem and kept in the static mSelectYear. The code is then passed
 * to DspMemoryOnSelected, which opens the database and walks every stored game result. It collects
 * dated lines for cycle hits, no-hitters, perfect games and running-total milestones, renders them
 * as HTML through the parent's setWebView and closes the database, after which the ad is reloaded.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the parent GameResultFragment for WebView setup, HTML rendering and ad loading; this
 * class only gathers and formats the records.
 */
public class GameResultMemorialFragment extends GameResultFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so the last chosen section code is shared by every instance of this fragment in the
     * process; with the two spinner items it holds 0 for batting or 1 for pitching.
     */
    private static int mSelectYear;
    private String mParam1;
    private String mParam2;

    /**
     * Localized labels filled in onActivityCreated from string resources; BATTING and PITCHING are
     * both the spinner's display items and the exact strings JudgeSelItem matches against.
     */
    private String BATTING;
    private String PITCHING;
    private String ALL_GAMES;
    private String LATEST_FIVE_GAMES;

    List<String> html_tbl_bat_ttl = new ArrayList<>();
    List<String> html_tbl_pitch_ttl = new ArrayList<>();

    private AdView adView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GameResultMemorialFragment.
     */
    public static GameResultMemorialFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can hand them back when it recreates the
        // fragment; onCreate reads them into mParam1 and mParam2.
        GameResultMemorialFragment fragment = new GameResultMemorialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A public no-argument constructor is required so the framework can re-instantiate the
     * fragment; parameters must go through newInstance instead.
     */
    public GameResultMemorialFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result_memorial, container, false);
    }

    /**
     * The view lookups below go through getActivity().findViewById, which only finds this
     * fragment's views once they are attached to the activity, so setup runs here rather than in
     * onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 固定文言
        BATTING = getString(R.string.sec_batting);
        PITCHING = getString(R.string.sec_pitching);
        LATEST_FIVE_GAMES = getString(R.string.sec_latest_5games);
        ALL_GAMES = getString(R.string.sec_allgames);

        // Must follow the label loading above, because the spinner items and the selection
        // matching both read these fields.
        DspResultHeader();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 表示情報初期化
        init_display();
    }

    private void DspResultHeader()
    {
        // Cleared here; setAdvertize looks the ad view up again after every accepted selection.
        adView = null;

        // Webview設定
        WebView webv = getActivity().findViewById(R.id.memwebvRL);
        // A fully transparent ARGB color, so the layout behind the WebView shows through.
        webv.setBackgroundColor(0x00000000);
        initWebview(webv);

        // スピナ表示
        Spinner   spn = getActivity().findViewById(R.id.memRLSpn1);

        // Items are added in a fixed order: position 0 is BATTING and position 1 is PITCHING,
        // matching the codes JudgeSelItem returns for them.
        ArrayAdapter<String> sectionAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //　選択値（打者記録、投手記録）編集
        sectionAdapter.add(   BATTING);
        sectionAdapter.add(   PITCHING);

        //ドロップダウンをセットする
        spn.setAdapter(sectionAdapter);

        //　スピナー選択時の処理
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner also reports its initial selection, not only later changes, so this listener
            // draws the first table when the screen opens.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String strtmp;

                // 選択値を取得
                strtmp = (String)((Spinner)parent).getSelectedItem();
                // ’年’を削除
                strtmp = strtmp.replace("年", "");

                // BATTING gives 0, PITCHING gives 1, other text that parses as an integer after
                // removing the suffix gives that number, and anything else gives -1.
                int iselYear = JudgeSelItem(strtmp);

                // -1 means the text was not recognized; returning here leaves the previous table
                // and ad unchanged.
                if(-1 ==iselYear)
                    return;

                // 選択値を保持
                mSelectYear = iselYear;
                // 画面再表示
                DspMemoryOnSelected(mSelectYear);
                // 広告再表示
                setAdvertize();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // 閉じるボタン押下時
        Button closeButton = getActivity().findViewById(R.id.memRLClose);
        // Finishes the hosting activity rather than removing only the fragment, so the whole
        // memorial screen closes.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 当画面終わり
                getActivity().finish();
            }
        });
    }

    // 選択値を判断
    private int JudgeSelItem(String str) {
        // Starts at -1, so null input, unmatched labels and unparsable text all report no
        // selection; compareTo returning 0 means an exact, case-sensitive match.
        int iretCnt = -1;
        
        if(null != str)
        {
            if(0 == str.compareTo(BATTING)) {
                iretCnt = 0;
            }
            else if(0 == str.compareTo(PITCHING)) {
                iretCnt = 1;
            }
            else {
                try {
                    // Fallback for numeric text: "7" returns 7, while "7a" throws
                    // NumberFormatException and yields -1.
                    iretCnt = Integer.parseInt(str);
                } catch (Exception e) {
                    // 変換エラーが発生した場合は対象外とする
                    iretCnt = -1;
                }
            }
        }
        return iretCnt;
    }
    //　打者記録または投手記録を出力
    private void DspMemoryOnSelected(int param1) {
        // param1 picks the section: exactly 1 builds the pitching records, and any other value,
        // such as 0, builds the batting records. The database stays open for the whole loop
        // because the opponent's name is looked up for each listed game.
        DBAdapter db = null;
        List<GameResult> all_gr_list = new ArrayList<GameResult>();

        List<String> list_perfect = new ArrayList<String>();
        List<String> list_nohitter = new ArrayList<String>();
        List<String> list_cyclehit = new ArrayList<String>();
        List<String> list_hit = new ArrayList<String>();
        List<String> list_hr = new ArrayList<String>();
        List<String> list_win = new ArrayList<String>();
        List<String> list_totalsanshin = new ArrayList<String>();
        List<String> list_totalrbi = new ArrayList<String>();

        // Next thresholds to reach. Hits and RBIs go 50, 100, then every 100 more (200, 300, ...).
        // Home runs and wins double from 10 (10, 20, 40), and strikeouts double from 100 (100,
        // 200, 400).
        int ihit_milestone = 50;
        int ihr_milestone = 10;
        int ihit_total = 0;
        int ihr_total = 0;
        int irbi_total = 0;
        int irbi_milestone = 50;
        int iwin_total = 0;
        int iwin_milestone = 10;
        int isobyp_total = 0;
        int isobyp_milestone = 100;
        // データベースアダプタ作成
        db = new DBAdapter(getActivity());
        //  データベースオープン
        db.open();
        // ゲーム結果情報取得（全件取得）
        all_gr_list = db.serch_gameresult(false);
        // 全件
        for (GameResult tmpgr_info : all_gr_list) {
            // Games are visited in the order serch_gameresult returns them, so each milestone is
            // dated by the game whose running total first reaches it; only the counters for the
            // chosen section advance.
            if (param1 != 1) {
                // サイクルヒット
                if (tmpgr_info.getSingle() > 0 &&
                        tmpgr_info.get_double() > 0 &&
                        tmpgr_info.getTriple() > 0 &&
                        tmpgr_info.getHr() > 0) {
                    // A cycle needs at least one single, double, triple and home run in the same
                    // game; each such game adds one line with its date and the opponent's name.
                    list_cyclehit.add(
                            "  " +
                            getDate(tmpgr_info) +
                            "   " +
                            getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                            getString(R.string.sen)
                    );
                }
                // 安打記録 50本、100本、以降100本ごと
                ihit_total += tmpgr_info.getSingle();
                // The hit total counts every single, double, triple and home run, so a game with 2
                // singles and 1 home run adds 3.
                ihit_total += tmpgr_info.get_double();
                ihit_total += tmpgr_info.getTriple();
                ihit_total += tmpgr_info.getHr();
                // At most one threshold is recorded per game. If one game lifts the total past two
                // thresholds, the second is recorded at the next game, because the total still
                // meets the raised threshold.
                if (ihit_total >= ihit_milestone) {
                    // Each reached milestone adds two entries, a heading with the threshold and a
                    // line with the game date and opponent, which are printed later on consecutive
                    // lines.
                    list_hit.add(getString(R.string.mark_total) + Integer.toString(ihit_milestone) + getString(R.string.hits) + " ");
                    list_hit.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                    // Trace: 50 doubles to 100, and from then on 100 is added each time, giving
                    // 200, 300 and so on.
                    if (ihit_milestone == 50) {
                        ihit_milestone += ihit_milestone;
                    } else {
                        ihit_milestone += 100;
                    }
                }
                // 本塁打 10本から倍ごと
                ihr_total += tmpgr_info.getHr();
                if (ihr_total >= ihr_milestone) {
                    list_hr.add(getString(R.string.mark_total) + Integer.toString(ihr_milestone) + getString(R.string.homerun));
                    list_hr.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                    // Doubling gives 10, 20, 40, 80 home runs.
                    ihr_milestone += ihr_milestone;
                }
                // 打点 50打点、100打点、以降100打点ごと
                irbi_total += tmpgr_info.getRbi();
                if (irbi_total >= irbi_milestone) {
                    list_totalrbi.add(getString(R.string.mark_total) + Integer.toString(irbi_milestone) + getString(R.string.daten));
                    list_totalrbi.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                    // Same progression as hits: 50, 100, 200, 300.
                    if (irbi_milestone == 50) {
                        irbi_milestone += irbi_milestone;
                    } else {
                        irbi_milestone += 100;
                    }
                }
            }
            else {
                // パーフェクトゲーム
                if (tmpgr_info.getTopic() == 2) {
                    // Topic value 2 is listed as a perfect game; the else-if below keeps topic 1,
                    // the no-hitter, exclusive of it, so a game appears in only one of the two
                    // lists.
                    list_perfect.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.vs) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                }
                // ノーヒットノーラン
                else if (tmpgr_info.getTopic() == 1) {
                    list_nohitter.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.vs) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                }
                // 勝利 10勝から倍ごと
                if (tmpgr_info.getWl() == 1) {
                    // Only results with wl equal to 1 count, and the threshold is checked only on
                    // a win, so a win milestone is always dated by a winning game.
                    iwin_total++;
                    if (iwin_total >= iwin_milestone) {
                        list_win.add(getString(R.string.mark_total) + Integer.toString(iwin_milestone) + getString(R.string.kati) + " ");
                        list_win.add(
                                "  " + getDate(tmpgr_info) +
                                        "   " +
                                        getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                        getString(R.string.sen)
                        );
                        iwin_milestone += iwin_milestone;
                    }
                }
                // 奪三振 100三振から倍ごと
                isobyp_total += tmpgr_info.getSobyp();
                // Strikeouts add up from every game, whatever its result; thresholds go 100, 200,
                // 400.
                if (isobyp_total >= isobyp_milestone) {
                    list_totalsanshin.add(getString(R.string.mark_total) + Integer.toString(isobyp_milestone) + getString(R.string.sansin) + " ");
                    list_totalsanshin.add(
                            "  " + getDate(tmpgr_info) +
                                    "   " +
                                    getString(R.string.tai) + db.search_team(tmpgr_info.getOpntteam_id()).getName() +
                                    getString(R.string.sen)
                    );
                    isobyp_milestone += isobyp_milestone;
                }
            }
        }
        // 文字列バッファ
        StringBuilder sbOutHTML = new StringBuilder("");

        // 投手記録
        if (param1 == 1) {
            // タイトル
            sbOutHTML.append(getString(R.string.mark_perfect));
            // Lines are separated with <br> because the text is rendered as HTML in the WebView.
            sbOutHTML.append("<br>");
            // An empty list prints a single "none" line, so the heading never stands alone.
            if (list_perfect.size() == 0) {
                sbOutHTML.append("　" + getString(R.string.none));
                sbOutHTML.append("<br>");
            }
            else {
                for (String tmpstr : list_perfect) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }
            // タイトル
            sbOutHTML.append(getString(R.string.mark_nohitter));
            sbOutHTML.append("<br>");
            if (list_nohitter.size() == 0) {
                sbOutHTML.append("　" + getString(R.string.none));
                sbOutHTML.append("<br>");
            }
            else {
                for (String tmpstr : list_nohitter) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }
            // 1勝以上挙げている場合
            if (iwin_total != 0) {
                // 10勝にむけ出力
                if (list_win.size() == 0) {
                    // Reached only with 1 to 9 wins, so 10 - iwin_total is the number still
                    // needed; for example, 3 wins shows 7. With no wins the whole win section is
                    // left out.
                    sbOutHTML.append(getString(R.string.mark_total) + getString(R.string.memorial_10win) + " " + Integer.toString(10 - iwin_total));
                    sbOutHTML.append("<br>");
                } else {
                    for (String tmpstr : list_win) {
                        sbOutHTML.append(tmpstr);
                        sbOutHTML.append("<br>");
                    }
                }
            }
            // 100奪三振に向け出力
            if (isobyp_total != 0) {
                if (list_totalsanshin.size() == 0) {
                    // Shown while the strikeout total is between 1 and 99; for example, 64
                    // strikeouts shows 36 to go.
                    sbOutHTML.append(getString(R.string.mark_total) + getString(R.string.memorial_100so) + " " + Integer.toString(100 - isobyp_total));
                    sbOutHTML.append("<br>");
                } else {
                    for (String tmpstr : list_totalsanshin) {
                        sbOutHTML.append(tmpstr);
                        sbOutHTML.append("<br>");
                    }
                }
            }
        }
        // 打者記録
        else
        {
            // タイトル
            sbOutHTML.append(getString(R.string.mark_cyclehit));
            sbOutHTML.append("<br>");
            if (list_cyclehit.size() == 0) {
                sbOutHTML.append("　" + getString(R.string.none));
                sbOutHTML.append("<br>");
            }else
            {
                for (String tmpstr : list_cyclehit) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }

            // 50本安打に向け出力
            if(list_hit.size() == 0) {
                // Unlike the pitching countdowns, this one prints even with no games, as 50 - 0 =
                // 50; for example, 38 hits shows 12.
                sbOutHTML.append(getString(R.string.mark_total)+getString(R.string.memorial_50hit)+" " + Integer.toString(50- ihit_total)+getString(R.string.hon));
                sbOutHTML.append("<br>");
            }
            else {
                for (String tmpstr : list_hit) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }
            // 50打点に向け出力
            if(list_totalrbi.size() == 0) {
                // The same countdown toward 50, applied to RBIs.
                sbOutHTML.append(getString(R.string.mark_total)+getString(R.string.memorial_50rbi)+" " + Integer.toString(50- irbi_total)+getString(R.string.ten));
                sbOutHTML.append("<br>");
            }
            else {
                for (String tmpstr : list_totalrbi) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }
            // 本塁打記録を出力
            if(list_hr.size() != 0) {
                // Home runs have no countdown; they appear only once the first 10-homer threshold
                // has been reached.
                for (String tmpstr : list_hr) {
                    sbOutHTML.append(tmpstr);
                    sbOutHTML.append("<br>");
                }
            }
        }
        // データベースクローズ
        db.close();

        // WebViewに表示
        super.setWebView(getActivity().findViewById(R.id.memwebvRL),new StringBuilder(""),sbOutHTML);
    }

    // AdMob広告追加
    private void setAdvertize () {
        // AdViewデータ
        adView =getActivity().findViewById(R.id.mem_admob_view);
        // 広告設定
        super.setAdvertize(adView);
    }
    /*
     * 表示情報初期化
     */
    private void init_display() {

    }
}
