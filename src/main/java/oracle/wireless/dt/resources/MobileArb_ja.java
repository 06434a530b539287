/*
 * A Japanese resource bundle for the mobile design-time tools: each public int constant is the
 * position of its text in the contents array that getContents hands to the ArrayResourceBundle
 * base class. A lookup by constant therefore only gets the right text while constant values and
 * array order stay in step.
 */
package oracle.wireless.dt.resources;

import oracle.ide.util.ArrayResourceBundle;

public final class MobileArb_ja extends ArrayResourceBundle {
    /**
     * The constants run without gaps from 0 to 38, and each value must equal the index of its
     * entry in contents, so an entry cannot be inserted or removed without renumbering every
     * constant after it.
     */
    public static final int DEVICE_CATEGORY_TAB_DEFAULT_DEVICE = 0;
    public static final int DEVICE_CATEGORY_TAB_FULL_SCREEN = 1;
    public static final int DEVICE_CATEGORY_TAB_NONE = 2;
    public static final int DEVICE_CATEGORY_TAB_DEFAULT_SCREEN_SIZE = 3;
    public static final int DEVICE_CATEGORY_TAB_UNIT_PIXELS = 4;
    public static final int DEVICE_CATEGORY_TAB_UNIT_CHARS = 5;
    /**
     * Some label entries put an ampersand before a letter, as in index 0 or 9. One of them, index
     * 28, is passed to ResourceUtils.resButton by the wizard extension.
     */
    public static final int DEVICE_CATEGORY_TAB_DEFAULT_EMULATOR = 6;
    public static final int EMULATOR_PANEL_EMULATOR_LIST = 7;
    public static final int EMULATOR_PANEL_DETAILS = 8;
    public static final int EMULATOR_PANEL_ADD = 9;
    public static final int EMULATOR_PANEL_TEST = 10;
    public static final int EMULATOR_PANEL_REMOVE = 11;
    public static final int EMULATOR_PANEL_NAME = 12;
    public static final int EMULATOR_PANEL_NAME_LABEL = 13;
    public static final int EMULATOR_PANEL_EXECUTABLE = 14;
    public static final int EMULATOR_PANEL_EXECUTABLE_LABEL = 15;
    public static final int EMULATOR_PANEL_BROWSE_LABEL = 16;
    public static final int EMULATOR_PANEL_PARAMS = 17;
    public static final int EMULATOR_PANEL_PARAMS_LABEL = 18;
    public static final int EMULATOR_TABLE_DEVICE_CATEGORIES = 19;
    public static final int VARIABLE_PROVIDER_LABEL = 20;
    public static final int REFERENCE_TABLE_DEVICE_LABEL = 21;
    public static final int REFERENCE_TABLE_EMULATOR_LABEL = 22;
    public static final int REFERENCE_TABLE_NONE = 23;
    public static final int ADDIN_DESC = 24;
    public static final int ADDIN_NAVIGABLE_MOBILE = 25;
    public static final int ADDIN_NAVIGABLE_EMULATORS = 26;
    public static final int NEW_WIZARD_MOBILE_OPTIONS = 27;
    public static final int NEW_WIZARD_ENABLE_MOBILE = 28;
    /**
     * Entries 36 to 38 hold a single {0} placeholder in MessageFormat style, so callers must
     * supply exactly one argument, such as a URL or an emulator name.
     */
    public static final int NEW_WIZARD_MOBILE_DROPDOWN = 29;
    public static final int NEW_WIZARD_COMMENT_INJECTION = 30;
    public static final int NEW_WIZARD_CODE_REGENERATION = 31;
    public static final int NEW_WIZARD_INJECT_VIEWHANDLER = 32;
    public static final int EMULATOR_MANAGER_BASENAME = 33;
    public static final int EMULATOR_BROWSE_FOR_EXECUTABLE = 34;
    public static final int EMULATOR_EXECUTABLE_ERROR = 35;
    public static final int CALLBACK_TELNET_URL = 36;
    public static final int CALLBACK_BROWSEABLE_URL = 37;
    public static final int CALLBACK_EXECUTING_EMULATOR = 38;
    /**
     * Returns the shared static array itself rather than a copy, so every lookup reads the same 39
     * entries.
     */
    protected Object[] getContents() { return contents; }
    /**
     * The inline index comments mark each position. Entries 2 and 23 carry the same text under
     * different constants, so each caller keeps its own key even where the wording matches.
     */
    private static final Object[] contents = {/* 0 */ "デフォルト・デバイス(&D):",
        /* 1 */ "全画面",
        /* 2 */ "なし",
        /* 3 */ "デフォルトの画面サイズ",
        
        /* 4 */ "(単位: ピクセル)",
        /* 5 */ "(単位: 文字)",
        /* 6 */ "デフォルト・エミュレータ",
        /* 7 */ "エミュレータ・リスト",
        /* 8 */ "詳細",
        /* 9 */ "追加(&A)...",
        /* 10 */ "テスト(&T)",
        /* 11 */ "削除(&R)",
        /* 12 */ "名前",
        
        /* 13 */ "名前(&N):",
        /* 14 */ "実行可能ファイル",
        
        /* 15 */ "実行可能ファイル(&E):",
        /* 16 */ "参照(&B)...",
        /* 17 */ "パラメータ",
        /* 18 */ "パラメータ(&P):",
        /* 19 */ "デバイス・カテゴリ",
        
        /* 20 */ "モバイル",
        
        /* 21 */ "デバイス",
        
        /* 22 */ "エミュレータ",
        
        /* 23 */ "なし",
        /* 24 */ "ADF Mobileブラウザは、モバイル・デバイス・ブラウザでのレンダリング向けに最適化されたJavaServer Faces (JSF)ページの開発をサポートします。",
        
        /* 25 */ "ADF Mobileブラウザ",
        
        /* 26 */ "エミュレータ",
        
        /* 27 */ "モバイル:",
        /* 28 */ "モバイル機器での表示(&R)",
        
        /* 29 */ "デバイス・カテゴリ(&D)",
        
        /* 30 */ "モバイル・デバイス・カテゴリ・コメントを挿入中",
        /* 31 */ "モバイル・コード再生成",
        /* 32 */ "Telnetビュー・ハンドラを挿入中",
        /* 33 */ "エミュレータ",
        /* 34 */ "実行可能ファイルを参照",
        /* 35 */ "指定されたエミュレータが見つかりません。構成およびバスを再確認してください",
        
        /* 36 */ "Telnet URL: {0}",
        /* 37 */ "参照可能なURL: {0}",
        
        /* 38 */ "エミュレータ{0}を実行中"};
}
