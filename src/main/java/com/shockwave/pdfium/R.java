package com.shockwave.pdfium;

public final class R {

  private R() {}

  public static final class attr {
    public static final int font = 2130969162;
    public static final int fontProviderAuthority = 2130969164;
    public static final int fontProviderCerts = 2130969165;
    public static final int fontProviderFetchStrategy = 2130969167;
    public static final int fontProviderFetchTimeout = 2130969168;
    public static final int fontProviderPackage = 2130969169;
    public static final int fontProviderQuery = 2130969170;
    public static final int fontStyle = 2130969173;
    public static final int fontWeight = 2130969175;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131100449;
    public static final int notification_icon_bg_color = 2131100450;
    public static final int notification_material_background_media_default_color = 2131100451;
    public static final int primary_text_default_material_dark = 2131100456;
    public static final int ripple_material_light = 2131100465;
    public static final int secondary_text_default_material_dark = 2131100468;
    public static final int secondary_text_default_material_light = 2131100469;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165279;
    public static final int compat_button_inset_vertical_material = 2131165280;
    public static final int compat_button_padding_horizontal_material = 2131165281;
    public static final int compat_button_padding_vertical_material = 2131165282;
    public static final int compat_control_corner_material = 2131165283;
    public static final int notification_action_icon_size = 2131166009;
    public static final int notification_action_text_size = 2131166010;
    public static final int notification_big_circle_margin = 2131166011;
    public static final int notification_content_margin_start = 2131166012;
    public static final int notification_large_icon_height = 2131166013;
    public static final int notification_large_icon_width = 2131166014;
    public static final int notification_main_column_padding_top = 2131166015;
    public static final int notification_media_narrow_margin = 2131166016;
    public static final int notification_right_icon_size = 2131166017;
    public static final int notification_right_side_padding_top = 2131166018;
    public static final int notification_small_icon_background_padding = 2131166019;
    public static final int notification_small_icon_size_as_large = 2131166020;
    public static final int notification_subtext_size = 2131166021;
    public static final int notification_top_pad = 2131166022;
    public static final int notification_top_pad_large_text = 2131166023;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131231170;
    public static final int notification_bg = 2131231171;
    public static final int notification_bg_low = 2131231172;
    public static final int notification_bg_low_normal = 2131231173;
    public static final int notification_bg_low_pressed = 2131231174;
    public static final int notification_bg_normal = 2131231175;
    public static final int notification_bg_normal_pressed = 2131231176;
    public static final int notification_icon_background = 2131231177;
    public static final int notification_template_icon_bg = 2131231179;
    public static final int notification_template_icon_low_bg = 2131231180;
    public static final int notification_tile_bg = 2131231181;
    public static final int notify_panel_notification_icon_bg = 2131231182;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action0 = 2131361843;
    public static final int action_container = 2131361855;
    public static final int action_divider = 2131361857;
    public static final int action_image = 2131361858;
    public static final int action_text = 2131361865;
    public static final int actions = 2131361866;
    public static final int async = 2131361900;
    public static final int blocking = 2131361929;
    public static final int cancel_action = 2131361970;
    public static final int chronometer = 2131362001;
    public static final int end_padder = 2131362132;
    public static final int forever = 2131362209;
    public static final int icon = 2131362247;
    public static final int icon_group = 2131362248;
    public static final int info = 2131362285;
    public static final int italic = 2131362296;
    public static final int line1 = 2131362315;
    public static final int line3 = 2131362316;
    public static final int media_actions = 2131362374;
    public static final int normal = 2131362467;
    public static final int notification_background = 2131362470;
    public static final int notification_main_column = 2131362471;
    public static final int notification_main_column_container = 2131362472;
    public static final int right_icon = 2131362623;
    public static final int right_side = 2131362624;
    public static final int status_bar_latest_event_content = 2131362719;
    public static final int text = 2131362754;
    public static final int text2 = 2131362755;
    public static final int time = 2131362807;
    public static final int title = 2131362810;

    private id() {
    }
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int status_bar_notification_info_maxnum = 2131427401;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131558584;
    public static final int notification_action_tombstone = 2131558585;
    public static final int notification_media_action = 2131558586;
    public static final int notification_media_cancel_action = 2131558587;
    public static final int notification_template_big_media = 2131558588;
    public static final int notification_template_big_media_custom = 2131558589;
    public static final int notification_template_big_media_narrow = 2131558590;
    public static final int notification_template_big_media_narrow_custom = 2131558591;
    public static final int notification_template_custom_big = 2131558592;
    public static final int notification_template_icon_group = 2131558593;
    public static final int notification_template_lines_media = 2131558594;
    public static final int notification_template_media = 2131558595;
    public static final int notification_template_media_custom = 2131558596;
    public static final int notification_template_part_chronometer = 2131558597;
    public static final int notification_template_part_time = 2131558598;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2132017458;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132083180;
    public static final int TextAppearance_Compat_Notification_Info = 2132083181;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132083182;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083183;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083184;
    public static final int TextAppearance_Compat_Notification_Media = 2132083185;
    public static final int TextAppearance_Compat_Notification_Time = 2132083186;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132083187;
    public static final int TextAppearance_Compat_Notification_Title = 2132083188;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132083189;
    public static final int Widget_Compat_NotificationActionContainer = 2132083561;
    public static final int Widget_Compat_NotificationActionText = 2132083562;

    private style() {
    }
  }

  public static final class styleable {
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
    public static final int FontFamily_fontProviderPackage = 0x00000005;
    public static final int FontFamily_fontProviderQuery = 0x00000006;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
    public static final int[] FontFamily = {
      2130969164, 2130969165, 2130969166, 2130969167,
      2130969168, 2130969169, 2130969170, 2130969171
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130969162, 2130969173, 2130969174,
      2130969175, 2130970029
    };
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_ttcIndex = 9;

    private styleable() {
    }
  }

}
