package brilenia.takechi.playball;

/**
 * Read-only lookup of baseball trivia strings. There are two tables: one keyed by calendar date,
 * and one flat pool that has no date. Both are filled completely in the constructor, and nothing
 * ever changes them afterwards.
 */
public final class TodaysIncident {
	// indexed by [month][day]
	private String[][] Incident;
	/**
	 * Date-free trivia pool, read by position through getIncident_t. Position carries no meaning:
	 * the entries are not in chronological order. Some entries do not start with a year, so a
	 * caller cannot take a year from the first characters.
	 */
	private String[] Incident_t;
	
		
	/**
	 * Package-private, so only classes in brilenia.takechi.playball can build the tables. Each
	 * instance holds its own copy of every string.
	 */
	TodaysIncident(){
		
		// Sized 13 by 32 so that a real month (1 to 12) and a real day (1 to 31) can be used as
		// indexes directly, with no minus one. Row 0 and column 0 of every row are never assigned
		// and stay null. Cells for dates that do not exist, such as [2][30], also stay null.
		Incident = new String[13][32];
		
		// Exactly 70 slots, so valid pool indexes are 0 to 69. Every index in that range is
		// assigned below, so no slot is left null once the constructor finishes.
		Incident_t = new String[70];
		
		Incident_t[0] = new String("1871年 ホーレス・ウィルソンが、東京開成学校予科(現東京大学)で生徒に教えたのが日本野球の始まりとされている");
		Incident_t[1] = new String("1878年 平岡ひろし(ひろし＝にすいに煕)が、日本初の本格的野球チーム「新橋アスレチック倶楽部」を設立");
		Incident_t[2] = new String("1894年 中馬庚(ちゅうま かのえ)が、ベースボールと野球と最初に日本語訳。中馬の野球殿堂入りの顕彰理由でもある");
		Incident_t[3] = new String("1909年 直木松太郎が、アメリカのルールブック翻訳し、日本語版を完成させる");
		Incident_t[4] = new String("1915年 大阪の豊中球場で第1回全国中等学校優勝野球大会(現全国高等学校野球選手権大会、通称甲子園)が開催される");
		Incident_t[5] = new String("1924年 名古屋市の山本球場で全国選抜中等学校野球選手権大会(現選抜高等学校野球大会、通称センバツ)が開催される");
		Incident_t[6] = new String("1936年 東京巨人軍、大阪タイガース、名古屋軍、東京セネタース、阪急軍、大東京軍、名古屋金鯱軍の七球団で、日本初のプロ野球リーグが創設される");
		Incident_t[6] = new String("1938年 中島治康(巨人)が、日本プロ野球史上初の首位打者・最多本塁打・最多打点の三冠王を獲得する");
		Incident_t[7] = new String("1943年 戦争激化により学生野球が中断。続く1944年にはプロ野球も中断となり、多数の選手が出兵。多くの命が失われた");
		Incident_t[8] = new String("1946年 戦争終結後、プロ野球を始めとする多くのリーグ、大会が復活し、今日に至っている");
		Incident_t[9] = new String("株式会社イソノ運動具店は1948年創業。硬式球が多くの野球連盟で公認球として使用されている");
		Incident_t[10] = new String("久保田スラッガーは、グローブの「湯もみ型付け」が有名。プロ野球選手にも愛用者が多い");
		Incident_t[11] = new String("シュアプレイは三共スポーツ株式会社の展開するブランド。日本だけでなく韓国球界にも愛用選手がいる");
		Incident_t[12] = new String("ジームスはニシオカベースボール企画が展開するブランド。グローブ開発に熱心");
		Incident_t[13] = new String("タマザワは創業100年を越える老舗。長島茂雄が当時の六大学野球の本塁打記録達成時に使用したバットはタマザワ製である");
		Incident_t[14] = new String("ハタケヤマはキャッチャーミットに定評があるブランド。その他キャッチャー用品に注力");
		Incident_t[15] = new String("ファイヤーズは比較的新しいブランド。ロゴの[FIRE]は、気持ちでプレイする選手に受ける");
		Incident_t[16] = new String("ヘキサスポーツは、比較的安めの価格設定で、若い世代に浸透しているブランド");
		Incident_t[17] = new String("1965年 野村克也(南海)が、日本プロ野球史上二人目の三冠王(.320 42本塁打 110打点)に輝く");
		Incident_t[18] = new String("1973年 王貞治(巨人)が、日本プロ野球史上三人目の三冠王(.355 51本塁打 114打点)に輝く");
		Incident_t[19] = new String("1974年 王貞治(巨人)が、日本プロ野球史上初の二度目の三冠王(.332 49本塁打 107打点)に輝く");
		Incident_t[20] = new String("1982年 落合博満(ロッテ)が、日本プロ野球史上四人目の三冠王(.325 32本塁打 99打点)に輝く");
		Incident_t[21] = new String("1984年 ブーマー(阪急)が、日本プロ野球史上五人目三冠王(.355 37本塁打 130打点)に輝く");
		Incident_t[22] = new String("1985年 落合博満(ロッテ)が、日本プロ野球史上二人目となる二度目の三冠王(.367 52本塁打 146打点)に輝く");
		Incident_t[23] = new String("1985年 バース(阪神)が、日本プロ野球史上六人目となる三冠王(.350 54本塁打 134打点)に輝く");
		Incident_t[24] = new String("1986年 落合博満(ロッテ)が、日本プロ野球史上初となる三度目の三冠王(.360 50本塁打 116打点)に輝く");
		Incident_t[25] = new String("1986年 バース(阪神)が、日本プロ野球史上三人目となる二度目の三冠王(.389 47本塁打 109打点)に輝く");
		Incident_t[26] = new String("2004年 松中信彦(ダイエー)が、日本プロ野球史上七人目となる三冠王(.358 44本塁打 120打点)に輝く");
		Incident_t[27] = new String("1977年 王貞治が、通算本塁打世界記録達成を理由に、初の国民栄誉賞を福田赳夫内閣より授与された");
		Incident_t[28] = new String("1987年 衣笠祥雄(広島)が、連続試合出場世界新記録を理由に、中曽根内閣より国民栄誉賞を授与される。");
		Incident_t[29] = new String("2013年 長嶋茂雄と松井秀喜が、野球界発展への貢献が顕著だったとして、安倍内閣より国民栄誉賞を授与される。");
		Incident_t[30] = new String("1961年 近鉄バファローが、レギュラーシーズン140試合をを36勝103敗1分 勝率.261の成績で終える。");
		Incident_t[31] = new String("1959年 大洋ホエールズが、五年連続セリーグ最下位となる。この五年間の成績は、650試合226勝410敗14分。勝率.348。");
		Incident_t[32] = new String("2001年 阪神タイガースが、四年連続セリーグ最下位となる。この四年間の成績は、546試合221勝321敗4分。勝率.405。");
		Incident_t[33] = new String("1978年 阪急ブレーブスが、パリーグ四連覇を達成。この年の日本シリーズでは敗退したが、前年まで日本シリーズ三連覇を達成していた。");
		Incident_t[34] = new String("1988年 西武ライオンズが、パリーグ四連覇を達成。日本シリーズも制して三連覇を達成した。");
		Incident_t[35] = new String("1994年 西武ライオンズが、パリーグ五連覇を達成。この年を最後に森監督が勇退した。");
		Incident_t[36] = new String("1959年 巨人が、セリーグ五連覇を達成。この間、日本シリーズを制したのは一度だけだった。");
		Incident_t[37] = new String("1973年 巨人が、セリーグ九連覇を達成。同時に、日本シリーズ九連覇を達成した。");
		Incident_t[38] = new String("1994年 イチロー(オリックス)が、初のシーズン200本安打を達成。この年の安打数は210本。");
		Incident_t[39] = new String("巨人の永久欠番　1：王貞治　3：長島茂雄　4：黒沢俊夫　14：沢村栄治　16：川上哲治　34:金田正一");
		Incident_t[40] = new String("阪神の永久欠番　10：藤村富美男　11：村山実　23：吉田義男");
		Incident_t[41] = new String("中日の永久欠番　10：服部受弘　15：西沢道夫");
		Incident_t[42] = new String("広島の永久欠番　3：衣笠幸雄　8：山本浩二");
		Incident_t[43] = new String("日本ハムの永久欠番　100：大社義規(日本ハム初代オーナー)");
		Incident_t[44] = new String("西武の永久欠番　24：稲尾和久");
		Incident_t[45] = new String("楽天の永久欠番　10：楽天ファン");
		Incident_t[46] = new String("1965年 プロ野球ドラフト会議が初めて開催。鈴木啓示(近鉄)、堀内恒夫(巨人)、藤田平(阪神)らが入団");
		Incident_t[47] = new String("ドラフト会議における最多競合指名は、野茂英雄と小池秀郎の８球団。高校生ドラフトとしては、福留孝介の７球団が最高");
		Incident_t[48] = new String("ドラフト会議における最年少指名選手は、辻本賢人(阪神)。15歳10ヶ月での指名だった");
		Incident_t[49] = new String("ドラフト会議における最高齢指名選手は、市村則紀(中日)。30歳5ヶ月での指名だった");
		Incident_t[50] = new String("1993年 フリーエージェント制が始まる。この年権利を行使したのは、松永浩美、駒田徳広、落合博満、石嶺和彦であった");
		Incident_t[51] = new String("1952年〜1974年までの間、10年間同じチームに在籍した選手に、自由に移籍できる権利が与えられる10年選手制度があった");
		Incident_t[52] = new String("1950年 岩本義行(松竹)がトリプルスリー(.319 39本塁打 34盗塁)を達成 ");
		Incident_t[53] = new String("1950年 別当薫(毎日)がトリプルスリー(.335 43本塁打 34盗塁)を達成 ");
		Incident_t[54] = new String("1953年 中西太(西鉄)がトリプルスリー(.314 36本塁打 36盗塁)を達成 ");
		Incident_t[55] = new String("1983年 蓑田浩二(阪急)がトリプルスリー(.312 32本塁打 35盗塁)を達成 ");
		Incident_t[56] = new String("1989年 秋山幸二(西武)がトリプルスリー(.301 31本塁打 31盗塁)を達成 ");
		Incident_t[57] = new String("1995年 野村謙二郎(広島)がトリプルスリー(.315 32本塁打 30盗塁)を達成 ");
		Incident_t[58] = new String("2000年 金本知憲(広島)がトリプルスリー(.315 30本塁打 30盗塁)を達成 ");
		Incident_t[59] = new String("2002年 松井稼頭央(西武)がトリプルスリー(.332 36本塁打 33盗塁)を達成 ");
		Incident_t[60] = new String("2015年 山田哲人(ヤクルト)がトリプルスリー(.329 38本塁打 34盗塁)を達成 ");
		Incident_t[61] = new String("2016年 山田哲人(ヤクルト)がトリプルスリー(.304 38本塁打 30盗塁)を達成 ");
		Incident_t[62] = new String("2018年 山田哲人(ヤクルト)がトリプルスリー(.315 34本塁打 33盗塁)を達成 ");
		Incident_t[63] = new String("2015年 柳田悠岐(ソフトバンク)がトリプルスリー(.363 34本塁打 32盗塁)を達成 ");
		Incident_t[64] = new String("1992年 バルセロナオリンピックの野球競技で日本が銅メダルを獲得 ");
		Incident_t[65] = new String("1996年 アトランタオリンピックの野球競技で日本が銀メダルを獲得 ");
		Incident_t[66] = new String("2004年 アテネオリンピックの野球競技で日本が銅メダルを獲得 ");
		Incident_t[67] = new String("2021年 東京オリンピックの野球競技で日本がアメリカを破り金メダルを獲得 ");
		Incident_t[68] = new String("2006年 第一回ワールド・ベースボール・クラシックで日本がキューバを破り優勝 ");
		Incident_t[69] = new String("2009年 第二回ワールド・ベースボール・クラシックで日本が韓国を破り二連覇を達成 ");
		
		// The first and last days of the year hold greeting messages instead of events. A caller
		// that shows these strings as "on this day" facts will also show the greetings on those
		// two dates.
		Incident[1][1] = new String("あけましておめでとうございます。今年も野球があなたの励みになりますように。");
		Incident[1][12] = new String("1957年 ヴィクトル・スタルヒンが事故死。日本プロ野球史上初の300勝投手であった。");
		Incident[1][28] = new String("1976年 江夏豊(阪神)が南海にトレードされる");
		Incident[1][31] = new String("1979年 空白の一日により江川卓と契約締結した巨人とドラフトで交渉権を獲得していた阪神間で江川卓対小林繁のトレードが成立");
		
		Incident[2][8] = new String("1995年 野茂英雄がロサンゼルス・ドジャースとマイナー契約を結ぶ");
		
		Incident[3][18] = new String("1940年 亀田忠(イーグルス)がライオン戦でノーヒットノーラン達成");
		Incident[3][29] = new String("2000年 日本で初のMLB公式戦となるニューヨーク・メッツ対シカゴ・カブスが東京ドームで開催される");
		
		Incident[4][4] = new String("2004年 細川亨(西武)が日本ハム戦でサイクルヒット達成");
		Incident[4][6] = new String("2012年 前田健太(広島)がDeNA戦でノーヒットノーラン達成");
		Incident[4][7] = new String("2000年 バンチ(中日)が横浜戦でノーヒットノーラン達成");
		Incident[4][9] = new String("2019年 梅野隆太郎(阪神)がDeNA戦でサイクルヒット達成");
		Incident[4][10] = new String("2022年 佐々木朗希(ロッテ)がオリックス戦で完全試合達成");
		// When several events share a date, they are joined into one string with spaces between
		// them. The caller gets them all as a single entry. The separator is not always the same
		// character, so splitting on one exact separator is not reliable.
		Incident[4][13] = new String("1952年 東谷夏樹(阪急)が毎日戦でサイクルヒット達成　2004年 アレックス・O(中日)が巨人戦でサイクルヒット達成");
		Incident[4][14] = new String("1940年 浅野勝三郎(阪急)が大阪戦でノーヒットノーラン達成　1941年 亀田忠(黒鷲)が阪神戦で自身二度目のノーヒットノーラン達成");
		Incident[4][16] = new String("1949年 金田正泰(大阪)が南海戦でサイクルヒット達成");
		Incident[4][17] = new String("1976年 得津高宏(ロッテ)が太平洋戦でサイクルヒット達成　2010年 金本知憲(阪神)が1492試合連続全イニング試合出場を記録");
		Incident[4][18] = new String("1976年 加藤初(巨人)が広島戦でノーヒットノーラン達成");
		Incident[4][20] = new String("1952年 浅原直人(東急)が近鉄戦でサイクルヒット達成　1975年 神部年男(近鉄)が南海戦でノーヒットノーラン達成");
		Incident[4][21] = new String("2018年 柳田悠岐(ソフトバンク)が日本ハム戦でサイクルヒット達成");
		Incident[4][23] = new String("1953年 青田昇(大洋)が巨人戦でサイクルヒット達成");
		Incident[4][24] = new String("1999年 金本知憲(広島)が中日戦でサイクルヒット達成");
		Incident[4][25] = new String("1963年 王貞治(巨人)が阪神戦でサイクルヒット達成　1990年 柴田保光(日本ハム)が近鉄戦でノーヒットノーラン達成");
		Incident[4][27] = new String("1952年 林儀一(大映)が阪急戦でノーヒットノーラン達成");
		Incident[4][29] = new String("1972年 外木場義郎(広島)が巨人戦で自身三度目のノーヒットノーラン達成(一度の完全試合達成含)　1997年 R・ローズ(横浜)がヤクルト戦で自身二度目のサイクルヒット達成");
		Incident[4][30] = new String("1983年 山本浩二(広島)が阪神戦でサイクルヒット達成");
		
		Incident[5][1] = new String("1937年 沢村栄治(巨人)が大阪戦で自身二度目のノーヒットノーラン達成　1966年 佐々木吉郎(大洋)が広島戦で完全試合達成");
		Incident[5][2] = new String("1943年 天保義夫(阪急)が南海戦でノーヒットノーラン達成　1995年 R・ローズ(横浜)が中日戦でサイクルヒット達成　2014年 岸孝之(西武)がロッテ戦でノーヒットノーラン達成");
		Incident[5][3] = new String("1956年 大脇照夫(国鉄)が中日戦でノーヒットノーラン達成　2003年 J・オーティズ(オリックス)が西武戦でサイクルヒット達成");
		Incident[5][4] = new String("1936年 藤井勇(タイガース)が甲子園球場でプロ野球公式戦史上初の本塁打を放つ");
		Incident[5][7] = new String("1952年 真田重男(大阪)が広島戦で自身二度目のノーヒットノーラン達成　1961年 張本勲(東映)が近鉄戦でサイクルヒット達成");
		Incident[5][8] = new String("1999年 佐々岡真司(広島)が中日戦でノーヒットノーラン達成");
		Incident[5][10] = new String("1955年 杉下茂(中日)が国鉄戦でノーヒットノーラン達成");
		Incident[5][11] = new String("1976年 戸田善紀(阪急)が南海戦でノーヒットノーラン達成　2022年 東浜巨(ソフトバンク)が西武戦でノーヒットノーラン達成");
		Incident[5][12] = new String("1966年 田中勉(西鉄)が南海戦で完全試合達成");
		Incident[5][16] = new String("1964年 井上善夫(西鉄)が阪急戦でノーヒットノーラン達成　1968年 城之内邦雄(巨人)が大洋戦でノーヒットノーラン達成");
		Incident[5][18] = new String("1970年 渡辺秀武(巨人)が広島戦でノーヒットノーラン達成　1994年 槙原寛己(巨人)が広島戦で完全試合達成");
		Incident[5][20] = new String("1973年 基満男(太平洋)が平和台球場でプロ野球公式戦通算30000号本塁打を放つ 1978年 長崎慶一(大洋)が阪神戦でサイクルヒット達成　1979年 真弓明信(阪神)が中日戦でサイクルヒット達成");
		Incident[5][21] = new String("1981年 福本豊(阪急)が西武戦でサイクルヒット達成　1985年 栗橋茂(近鉄)が南海戦でサイクルヒット達成");
		Incident[5][22] = new String("1943年 藤本英雄(巨人)が名古屋戦でノーヒットノーラン達成　1985年 岡村隆則(西武)がロッテ戦でサイクルヒット達成");
		Incident[5][24] = new String("1991年 松永浩美(オリックス)がロッテ戦で自身二度目のサイクルヒット達成");
		Incident[5][25] = new String("1950年 藤村富美男(大阪)が広島戦で自身二度目のサイクルヒット達成　2006年 ガトームソン(ヤクルト)が楽天戦でノーヒットノーラン達成");
		Incident[5][26] = new String("1943年 別所昭(南海)が大和戦でノーヒットノーラン達成　1998年 川尻哲郎(阪神)が中日戦でノーヒットノーラン達成");
		Incident[5][28] = new String("1968年 和田博美(西鉄)が南海戦でサイクルヒット達成　1980年 張本勲(ロッテ)が阪急戦で通算3000本安打到達");
		Incident[5][30] = new String("2012年 杉内俊哉(巨人)が楽天戦でノーヒットノーラン達成");
		
		Incident[6][4] = new String("1955年 大津守(西鉄)が近鉄戦でノーヒットノーラン達成　1985年 郭泰源(西武)が日本ハム戦でノーヒットノーラン達成");
		Incident[6][7] = new String("2000年 松井稼頭央(西武)が近鉄戦でサイクルヒット達成　2022年 今永昇太(DeNA)が日本ハム戦でノーヒットノーラン達成");
		Incident[6][8] = new String("2003年 福留孝介(中日)が広島戦でサイクルヒット達成");
		Incident[6][9] = new String("1985年 田中幸雄(日本ハム)が近鉄戦でノーヒットノーラン達成　1970年 鬼頭洋(大洋)がヤクルト戦でノーヒットノーラン達成");
		Incident[6][11] = new String("1996年 渡辺久信(西武)がオリックス戦でノーヒットノーラン達成");
		Incident[6][12] = new String("1966年 清俊彦(西鉄)が近鉄戦でノーヒットノーラン達成");
		Incident[6][14] = new String("1992年 湯舟敏郎(阪神)が広島戦でノーヒットノーラン達成");
		Incident[6][16] = new String("1973年 高橋直樹(日拓)が近鉄戦でノーヒットノーラン達成　1946年 呉昌征(大阪)がセネタース戦でノーヒットノーラン達成");
		Incident[6][18] = new String("2022年 山本由伸(オリックス)が西武戦でノーヒットノーラン達成");
		Incident[6][19] = new String("1955年 武智文雄(近鉄)が大映戦で完全試合達成");
		Incident[6][20] = new String("1961年 森滝義巳(国鉄)が中日戦で完全試合達成　2000年 エルビラ(近鉄)が西武戦でノーヒットノーラン達成");
		Incident[6][22] = new String("1952年 滝田政治(大映)が東急戦でサイクルヒット達成　1959年 大和田明(広島)が大洋戦でサイクルヒット達成");
		Incident[6][23] = new String("1957年 毒島章一(東映)が近鉄戦でサイクルヒット達成");
		Incident[6][25] = new String("1999年 仁志敏久(巨人)が広島戦でサイクルヒット達成");
		Incident[6][26] = new String("1952年 山川武範(広島)が国鉄戦でサイクルヒット達成");
		Incident[6][27] = new String("1950年 門前真佐人(大洋)が中日戦でサイクルヒット達成");
		Incident[6][28] = new String("1950年 藤村英雄(巨人)が西日本戦で完全試合達成　1965年 バッキー(阪神)が巨人戦でノーヒットノーラン達成　2013年 山井大介(中日)がDeNA戦でノーヒットノーラン達成");
		Incident[6][30] = new String("1999年 R・ローズ(横浜)が広島戦で自身三度目のサイクルヒット達成");
		
		Incident[7][1] = new String("2003年 稲葉篤紀(ヤクルト)が横浜戦で、村松有人(ダイエー)が近鉄戦で同日サイクルヒット達成");
		Incident[7][2] = new String("2003年 桧山進次郎(阪神)が中日戦でサイクルヒット達成");
		Incident[7][3] = new String("1937年 スタルヒン(巨人)がイーグルス戦でノーヒットノーラン達成");
		Incident[7][5] = new String("1995年 西崎幸広(日本ハム)が西武戦でノーヒットノーラン達成");
		Incident[7][6] = new String("1940年 沢村栄治(巨人)が名古屋戦で自身三度目のノーヒットノーラン達成　1966年 井石礼司(東京)が東京球場でプロ野球公式戦通算20000号本塁打を放つ");
		Incident[7][7] = new String("1976年 衣笠祥雄(広島)が巨人戦でサイクルヒット達成　1990年 藤本博史(ダイエー)が日本ハム戦でサイクルヒット達成");
		Incident[7][8] = new String("1961年 近藤和彦(大洋)が阪神戦でサイクルヒット達成");
		Incident[7][9] = new String("1976年 若松勉(ヤクルト)が中日戦でサイクルヒット達成　2018年 山田哲人(ヤクルト)が巨人戦でサイクルヒット達成");
		Incident[7][11] = new String("1973年 弘田澄男(ロッテ)が日拓戦でサイクルヒット達成");
		Incident[7][13] = new String("1989年 秋山幸二(西武)が近鉄戦でサイクルヒット達成");
		Incident[7][15] = new String("1954年 大下弘(西鉄)が阪急戦でサイクルヒット達成");
		Incident[7][16] = new String("1937年 石田光彦(阪急)がセネタース戦でノーヒットノーラン達成　1941年 中尾輝三(巨人)が名古屋戦で自身二度目のノーヒットノーラン達成　1965年 D・スペンサー(阪急)が近鉄戦でサイクルヒット達成");
		Incident[7][17] = new String("1980年 平野光泰(近鉄)が阪急戦でサイクルヒット達成　1986年 金村義明(近鉄)が阪急戦でサイクルヒット達成");
		Incident[7][18] = new String("1942年 西沢道夫(名古屋)が阪急戦でノーヒットノーラン達成");
		Incident[7][19] = new String("1957年 渡辺清(阪急)が近鉄戦でサイクルヒットとプロ野球公式戦通算10000号本塁打を同時に達成　1958年 西村貞\uf929(西鉄)が東映戦で完全試合達成");
		Incident[7][20] = new String("2016年 大島洋平(中日)が広島戦でサイクルヒット達成  2018年 桑原将志(DeNA)が阪神戦でサイクルヒット達成");
		Incident[7][25] = new String("1954年 川上哲治(巨人)が広島戦でサイクルヒット達成");
		Incident[7][26] = new String("1952年 大友工(巨人)が松竹戦でノーヒットノーラン達成　1959年 町田行彦(国鉄)が中日戦でサイクルヒット達成");
		Incident[7][27] = new String("2002年 B・ロドリゲス(横浜)が広島戦でサイクルヒット達成　2018年 山口俊(巨人)が中日戦でノーヒットノーラン達成");
		Incident[7][29] = new String("1980年 大宮龍男(日本ハム)が南海戦でサイクルヒット達成　1992年 J・ハウエル(ヤクルト)が広島戦でサイクルヒット達成");
		Incident[7][30] = new String("2016年 福留孝介(阪神)が中日戦でサイクルヒット達成");
		Incident[7][31] = new String("1979年 高橋慶彦(広島)が33試合連続安打を記録");
		
		Incident[8][1] = new String("1980年 野村克也(西武)が通算3000試合出場を記録　2002年 川上憲伸(中日)が巨人戦でノーヒットノーラン達成");
		Incident[8][3] = new String("1940年 三輪八郎(大阪)が巨人戦でサイクルヒット達成");
		Incident[8][6] = new String("1960年 小淵泰輔(西鉄)が東映戦でサイクルヒット達成");
		Incident[8][7] = new String("1954年 山下登(近鉄)が高橋戦でノーヒットノーラン達成　1984年 福本豊(阪急)が南海戦で通算1000盗塁到達");
		Incident[8][8] = new String("1968年 鈴木啓示(近鉄)が東映戦でノーヒットノーラン達成");
		Incident[8][9] = new String("1987年 近藤真一(中日)が巨人戦(これがプロ初登板であった)でノーヒットノーラン達成");
		Incident[8][11] = new String("1960年 島田源太郎(大洋)が阪神戦で完全試合達成　1996年 野口茂樹(中日)が巨人戦でノーヒットノーラン達成");
		Incident[8][14] = new String("1971年 山崎裕之(ロッテ)が東映戦でサイクルヒット達成");
		Incident[8][15] = new String("2020年 小川泰弘(ヤクルト)がDNA戦でノーヒットノーラン達成");
		Incident[8][16] = new String("1969年 成田文男(ロッテ)が阪急戦でノーヒットノーラン達成　2018年 平田良介(中日)がDeNA戦でサイクルヒット達成");
		Incident[8][17] = new String("1948年 横浜ゲーリック球場で日本初のプロ野球公式戦ナイターが行われる　1953年 原田徳光(名古屋)が巨人戦でサイクルヒット達成");
		Incident[8][18] = new String("1967年 中山義朗(中日)が巨人戦でノーヒットノーラン達成");
		Incident[8][19] = new String("1971年 藤本和宏(広島)が中日戦でノーヒットノーラン達成");
		Incident[8][21] = new String("1957年 金田正一(国鉄)が中日戦で完全試合達成　1971年 高橋善正(東映)が西鉄戦で完全試合達成");
		Incident[8][22] = new String("1940年 石田光彦(阪急)がライオン戦で自身二度目のノーヒットノーラン達成　1997年 立浪和義(中日)が阪神戦でサイクルヒット達成");
		Incident[8][23] = new String("1990年 池山隆寛(ヤクルト)が中日戦でサイクルヒット達成");
		Incident[8][24] = new String("1948年　梶岡忠義(大阪)が南海戦でノーヒットノーラン達成　1955年 飯田徳治(南海)がトンボ戦でサイクルヒット達成");
		Incident[8][25] = new String("2021年 牧秀悟(DNA)が阪神戦でサイクルヒット達成");
		Incident[8][26] = new String("1995年 佐藤義則(オリックス)が近鉄戦でノーヒットノーラン達成");
		Incident[8][27] = new String("1957年 葛城隆雄(大毎)が南海戦でサイクルヒット達成　2022年 ポンセ(日本ハム)がソフトバンク戦でノーヒットノーラン達成");
		Incident[8][30] = new String("1973年 江夏豊(阪神)が中日戦で自らのサヨナラ本塁打でノーヒットノーラン達成　1978年 王貞治(巨人)が大洋戦で通算800本塁打到達");
		Incident[8][31] = new String("1978年 今井雄太郎(阪急)がロッテ戦で完全試合達成");
		
		Incident[9][2] = new String("1997年 石井一久(ヤクルト)が横浜戦でノーヒットノーラン達成　2014年 ロサリオ(広島)が巨人戦でサイクルヒット達成");
		Incident[9][3] = new String("2008年 小笠原道大(巨人)が広島戦でサイクルヒット達成");
		Incident[9][5] = new String("1951年 金田正一(国鉄)が大阪戦でノーヒットノーラン達成");
		Incident[9][6] = new String("1948年 真田重蔵(太陽)が大阪戦でサイクルヒット達成　2019年 千賀滉大がロッテ戦でノーヒットノーラン達成");
		Incident[9][9] = new String("1971年 鈴木啓示(近鉄)が西鉄戦で自身二度目のノーヒットノーラン達成　1995年 ブロス(ヤクルト)が巨人戦でノーヒットノーラン達成");
		Incident[9][14] = new String("1968年 外木場義郎(広島)が大洋戦で完全試合達成(過去に一度ノーヒットノーランを達成)　2019年 大野雄大が阪神戦でノーヒットノーラン達成");
		Incident[9][15] = new String("2013年 バレンティン(ヤクルト)が阪神戦で56、57号連発でシーズン最多本塁打記録更新");
		Incident[9][16] = new String("1962年 前田益穂(中日)が大洋戦でサイクルヒット達成　2006年 山本昌広(中日)が阪神戦でノーヒットノーラン達成");
		Incident[9][17] = new String("1967年 若生忠男(西鉄)が阪急戦でノーヒットノーラン達成");
		Incident[9][18] = new String("1994年 中村紀洋(近鉄)が日本ハム戦でサイクルヒット達成　2021年 塩見泰隆(ヤクルト)が巨人戦でサイクルヒット達成");
		Incident[9][19] = new String("1956年 宮地惟友(国鉄)が広島戦で完全試合達成");
		Incident[9][21] = new String("2002年 井端弘和(中日)が横浜戦でサイクルヒット達成");
		Incident[9][22] = new String("2007年 ズレータ(ロッテ)が楽天戦でサイクルヒット達成");
		Incident[9][25] = new String("1936年 沢村栄治(巨人)が大阪戦でノーヒットノーラン達成");
		Incident[9][26] = new String("1997年 広沢克(巨人)が中日戦でサイクルヒット達成");
		
		Incident[10][1] = new String("1989年 田村藤夫(日本ハム)がダイエー戦でサイクルヒット達成");
		Incident[10][2] = new String("1948年 藤村富美男(大阪)が金星戦でサイクルヒット達成　1965年 外木場義郎(広島)が阪神戦でノーヒットノーラン達成");
		Incident[10][4] = new String("2004年 井川慶(阪神)が広島戦でノーヒットノーラン達成");
		Incident[10][5] = new String("1951年 飯島滋弥(大映)が阪急戦で11打点を記録");
		Incident[10][6] = new String("1970年 佐々木宏一郎(近鉄)が南海戦で完全試合達成");
		Incident[10][8] = new String("1982年 松永浩美(阪急)が南海戦でサイクルヒット達成　2012年 西勇輝(オリックス)がソフトバンク戦でノーヒットノーラン達成");
		Incident[10][10] = new String("1967年 堀内恒夫(巨人)が広島戦でノーヒットノーラン達成　1969年 金田正一(巨人)が通算400勝を記録　1973年 八木沢荘六(ロッテ)が太平洋戦で完全試合達成");
		Incident[10][12] = new String("1943年 石丸進一(名古屋)が大和戦でノーヒットノーラン達成　1957年 大矢根博臣(中日)が大阪戦でノーヒットノーラン達成");
		Incident[10][22] = new String("1987年 衣笠祥雄(広島)が2215試合連続試合出場を記録");
		Incident[10][27] = new String("1941年 森弘太郎(阪急)が名古屋戦でノーヒットノーラン達成");
		
		Incident[11][1] = new String("1973年 巨人が日本シリーズで南海を下してV9達成　2007年 日本シリーズ第五戦、中日の山井大介が8回までパーフェクトピッチを展開するも9回岩瀬仁紀に継投される(結果は完全試合となり中日が優勝)");
		Incident[11][3] = new String("1939年 中尾輝三(巨人)がセネタース戦でノーヒットノーラン達成");
		Incident[11][4] = new String("1979年 日本シリーズ第七戦 近鉄対広島の9回裏の攻防が、後に山際淳司により「江夏の21球」として上梓される");
		Incident[11][9] = new String("2000年 シアトル・マリナーズが1312万5000ドルでイチロー(オリックス)の交渉権を落札");
		Incident[11][13] = new String("2007年 稲尾和久が亡くなる。1958年の日本シリーズでは、神様、仏様、稲尾様と言われる快投を見せた。");
		Incident[11][15] = new String("2006年 ボストン・レッドソックスが5111万1111ドル11セントで松坂大輔(西武)の交渉権を落札　2014年 日米野球で則本昴大(楽天)、西勇輝(オリックス)、牧田和久(西武)、西野勇士(ロッテ)が継投でノーヒットノーラン達成");
		Incident[11][19] = new String("1976年 森繁和がロッテからのドラフト1位指名を受けるが後に入団を拒否する");
		Incident[11][20] = new String("1973年 江川卓が阪急からのドラフト１位指名を受けるが後に入団を拒否する");
		Incident[11][21] = new String("1978年 巨人が江川卓と入団契約を締結。後に「空白の一日」と呼ばれる騒動に発展");
		Incident[11][22] = new String("1977年 江川卓がクラウンからのドラフト１位指名を受けるが後に入団を拒否(二度目)");
		Incident[11][24] = new String("1990年 ロッテが8球団競合の末、小池秀郎のドラフト1位交渉権を獲得するが、後に入団を拒否される");
		Incident[11][26] = new String("1989年 元木大介がダイエーからのドラフト１位指名を受けるが、後に入団を拒否する");
		
		Incident[12][2] = new String("1944年 沢村栄治(巨人)が台湾沖で戦死");
		Incident[12][19] = new String("2002年 松井秀喜(巨人)のニューヨーク・ヤンキースへの入団が決定");
		Incident[12][20] = new String("2011年 テキサス・レンジャーズが5170万ドル3411ドルでダルビッシュ有(日本ハム)の交渉権を落札");
		Incident[12][23] = new String("1986年 落合博満(ロッテ)が１対４(牛島、桑田、平沼、上川)で中日にトレード");
		Incident[12][31] = new String("一年間お疲れ様でした。今年の成績は満足いくものでしたか？");
	}

	/**
	 * i is the month (1 to 12) and j is the day of the month (1 to 31), matching the layout built
	 * in the constructor. Only dates that were assigned return text. Every other in-range date
	 * returns null, so callers must check for null before using the result. For example,
	 * getIncident(4, 10) returns the 2022 entry, while getIncident(2, 1) returns null. Any i
	 * outside 0 to 12, or j outside 0 to 31, throws ArrayIndexOutOfBoundsException. Index 0 in
	 * either position does not throw, but it always returns null.
	 */
	public String getIncident(int i, int j){
		return Incident[i][j];
	}
	
	/**
	 * i must be between 0 and 69. Any other value throws ArrayIndexOutOfBoundsException. Inside
	 * that range the result is never null. A caller choosing an entry at random should use a bound
	 * of 70, the length of the pool, not the index of the last slot.
	 */
	public String getIncident_t(int i){
		return Incident_t[i];
	}

}
