/*
 * Robolectric tests that load the app's manifest and resources and check them: application label,
 * icon, banner and theme; the string set and one integer; that each layout holds its ad views; ad
 * attribute reading; and window flags of three themes. Most tests walk the generated R classes by
 * reflection, so new resources change what they check.
 */
package com.pj.zfj;

import static android.R.attr.*;
import static org.junit.Assert.*;

import android.view.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appHasLabelIconBannerAndTheme() {
        var info = app.getApplicationInfo();
        assertEquals("zfj", info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void textsAndIntegerRead() throws Exception {
        var texts = new java.util.HashSet<String>();
        // A set keeps distinct texts only, so 9 counts unique values, not string fields.
        for (var f : R.string.class.getFields()) texts.add(app.getString(f.getInt(null)));
        assertEquals(9, texts.size());
        assertEquals(12451000, app.getResources().getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void adTemplatesHoldTheirViews() throws Exception {
        for (var layout : R.layout.class.getFields()) {
            var root = LayoutInflater.from(app).inflate(layout.getInt(null), null);
            // Layouts named with "content" must hold every contentad_ id, all others every
            // appinstall_ id; every layout needs adAttribution.
            var views = layout.getName().contains("content") ? "contentad_" : "appinstall_";
            for (var f : R.id.class.getFields())
                if (f.getName().matches(views + ".*|adAttribution")) assertNotNull(f.getName(), root.findViewById(f.getInt(null)));
        }
    }

    @Test
    public void adAttributesReadBack() {
        // The distinct values "1", "2", "3" make "123" prove each index reads its own attribute.
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "1")
            .addAttribute(R.attr.adSizes, "2").addAttribute(R.attr.adUnitId, "3").build(), R.styleable.AdsAttrs);
        assertEquals("123", a.getString(R.styleable.AdsAttrs_adSize)
            + a.getString(R.styleable.AdsAttrs_adSizes) + a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void themesApply() {
        int[] attrs = {windowNoTitle, windowIsTranslucent, windowFullscreen};
        String got = "";
        for (int style : new int[] {R.style.UnityThemeSelector, R.style.Theme_IAPTheme, R.style.UnityThemeSelector_Translucent}) {
            var a = new ContextThemeWrapper(app, style).obtainStyledAttributes(attrs);
            for (int i = 0; i < 3; i++) got += a.getBoolean(i, false) ? 1 : 0;
        }
        // Three digits per theme: noTitle, translucent, fullscreen. "101" is the first theme,
        // "100" the second, "111" the third.
        assertEquals("101100111", got);
    }
}
