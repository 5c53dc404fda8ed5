/*
 * Holds 82 int values in public static, non-final fields, so any code can overwrite them at
 * runtime. All 82 current values are pairwise distinct, but field order does not follow numeric
 * order, so the number in a field's name says nothing about its value.
 */
package com.miretix;

public abstract class ViewIds {
    /**
     * From viewId1 to viewId9 the odd-numbered fields run consecutively, while viewId2, viewId4
     * and viewId6 are consecutive in a higher range and viewId8 jumps further ahead.
     */
    public static int viewId1 = 2131362665;
    public static int viewId2 = 2131363141;
    public static int viewId3 = 2131362666;
    public static int viewId4 = 2131363142;
    public static int viewId5 = 2131362667;
    public static int viewId6 = 2131363143;
    public static int viewId7 = 2131362668;
    public static int viewId8 = 2131363217;
    public static int viewId9 = 2131362669;
    /**
     * From viewId10 to viewId21 the values rise by exactly one per field, so viewId15 currently
     * equals viewId10 + 5 = 2131362677.
     */
    public static int viewId10 = 2131362672;
    public static int viewId11 = 2131362673;
    public static int viewId12 = 2131362674;
    public static int viewId13 = 2131362675;
    public static int viewId14 = 2131362676;
    public static int viewId15 = 2131362677;
    public static int viewId16 = 2131362678;
    public static int viewId17 = 2131362679;
    public static int viewId18 = 2131362680;
    public static int viewId19 = 2131362681;
    public static int viewId20 = 2131362682;
    public static int viewId21 = 2131362683;
    /**
     * viewId22 breaks that run by skipping 2131362684, which no field in this class holds.
     */
    public static int viewId22 = 2131362685;
    public static int viewId23 = 2131362686;
    /**
     * Up to viewId30 the values keep ascending but with gaps; for example, viewId26 is 33 above
     * viewId25.
     */
    public static int viewId24 = 2131362699;
    public static int viewId25 = 2131362700;
    public static int viewId26 = 2131362733;
    public static int viewId27 = 2131362740;
    public static int viewId28 = 2131362785;
    public static int viewId29 = 2131362786;
    public static int viewId30 = 2131362792;
    /**
     * From viewId31 to the end, odd- and even-numbered fields interleave two separately ascending
     * series, and every even-numbered value in this stretch is larger than every odd-numbered one.
     */
    public static int viewId31 = 2131361936;
    public static int viewId32 = 2131362850;
    public static int viewId33 = 2131362130;
    public static int viewId34 = 2131362851;
    public static int viewId35 = 2131362215;
    public static int viewId36 = 2131362971;
    public static int viewId37 = 2131362291;
    public static int viewId38 = 2131362972;
    public static int viewId39 = 2131362355;
    public static int viewId40 = 2131362977;
    public static int viewId41 = 2131362429;
    public static int viewId42 = 2131362978;
    public static int viewId43 = 2131362430;
    public static int viewId44 = 2131363110;
    public static int viewId45 = 2131362440;
    public static int viewId46 = 2131363111;
    public static int viewId47 = 2131362443;
    public static int viewId48 = 2131363112;
    public static int viewId49 = 2131362444;
    public static int viewId50 = 2131363114;
    public static int viewId51 = 2131362445;
    public static int viewId52 = 2131363115;
    public static int viewId53 = 2131362485;
    public static int viewId54 = 2131363116;
    public static int viewId55 = 2131362486;
    public static int viewId56 = 2131363120;
    public static int viewId57 = 2131362492;
    public static int viewId58 = 2131363121;
    public static int viewId59 = 2131362494;
    public static int viewId60 = 2131363122;
    public static int viewId61 = 2131362495;
    public static int viewId62 = 2131363123;
    public static int viewId63 = 2131362497;
    public static int viewId64 = 2131363124;
    public static int viewId65 = 2131362498;
    public static int viewId66 = 2131363125;
    public static int viewId67 = 2131362499;
    public static int viewId68 = 2131363126;
    public static int viewId69 = 2131362500;
    public static int viewId70 = 2131363127;
    public static int viewId71 = 2131362501;
    public static int viewId72 = 2131363128;
    public static int viewId73 = 2131362502;
    public static int viewId74 = 2131363129;
    public static int viewId75 = 2131362503;
    public static int viewId76 = 2131363130;
    public static int viewId77 = 2131362504;
    public static int viewId78 = 2131363132;
    public static int viewId79 = 2131362532;
    public static int viewId80 = 2131363133;
    /**
     * viewId81 and viewId82 are exactly one below viewId1 and viewId2 respectively, so both series
     * end just under the class's first pair.
     */
    public static int viewId81 = 2131362664;
    public static int viewId82 = 2131363140;
}
