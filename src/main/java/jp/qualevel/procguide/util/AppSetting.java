/*
 * Gathers the event's fixed settings as static methods that each return a constant: the drawer's
 * menu keys, the feature switches (all of which return true), the event code, the hashtag and the
 * default server address. Nothing is read from storage here. The one exception to a fixed value is
 * the server address, which callers may replace through a preference.
 */
package jp.qualevel.procguide.util;

/**
 * The app's settings for this event, in plain code: the drawer's menu keys and the feature flags.
 */
public final class AppSetting {

    private AppSetting() {
    }

    /**
     * Keys of the drawer's rows in order; "!" keys are section headers and "GoToExternalWebsite-N"
     * opens entry N of the external-site arrays.
     */
    public static String[] topMenuList() {
        // Each call builds a new array, so a caller may change its copy without affecting later
        // calls. The order here is the order of sections and rows, and the final key selects entry
        // 0 of the external-site arrays, which the tests expect to see as a drawer row.
        return new String[]{
                "!開催情報", "主催者からのお知らせ", "挨拶", "開催概要", "総合案内", "会場アクセス",
                "!プログラム", "プログラム", "発表中の講演", "口頭発表タイムテーブル", "ポスター発表タイムテーブル",
                "キーワード別講演一覧", "講演検索", "講演取消",
                "!イベント情報", "会場案内", "セッション会場", "ポスター会場",
                "!展示会", "出展者お知らせ", "出展者一覧・検索", "出展者一覧", "出展者検索", "展示会場",
                "出展者ブックマーク", "出展者メモ",
                "!マイメニュー", "ログイン", "プロフィール", "あなたの関連講演", "マイスケジュール", "いいね！した講演",
                "講演メモ", "人材検索", "メッセージ", "Webと同期", "アカウント設定",
                "!その他", "アンケート1", "アンケート2", "友達にすすめる", "利用ガイド", "GoToExternalWebsite-0"};
    }

    public static boolean appUseNewsOrganizer() {
        return true;
    }

    public static boolean appUseCurrentlecture() {
        return true;
    }

    public static boolean appUseParticipant() {
        return true;
    }

    public static boolean appUseTalentSearch() {
        return true;
    }

    public static boolean appUsePrivateMessage() {
        return true;
    }

    public static boolean appUseNewsExhibitor() {
        return true;
    }

    public static boolean appUseLogin() {
        return true;
    }

    public static boolean appUsePostermap() {
        return true;
    }

    public static boolean showLikeButton() {
        return true;
    }

    public static String confitEventCode() {
        return "jsdr2023";
    }

    public static String twitterHashtag() {
        // The recommend row appends this after a line break to its tweet text, as the drawer test
        // checks.
        return "#jsdr2023";
    }

    public static String exhitbitorTwitterURL() {
        return "https://example.org/jsdr2023/exhibitor-news";
    }

    /** The conference web service; a "server_url" preference points it elsewhere. */
    public static String confitServerUrl() {
        // The tests replace this with the local server's port through the server_url preference.
        return "http://127.0.0.1:8080";
    }
}
