/*
 * Sets the position and size of every view in one screen layout from the available width and
 * height in pixels and the density factor scale. Each statement looks a view up by name in
 * LS_views and sets one of its left, top, width or height. Many values are read back from views
 * placed earlier, so the order of statements matters: moving one above the view it reads would use
 * a stale value. Each result is cut to an int by truncation, so odd pixels are dropped rather than
 * rounded.
 */
package ir.galmedex.kelidebehesht.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds a single static method and no state; each call lays out the views again from the current
 * width, height and scale.
 */
public class LS_lytmain {

// Applies the lytmain designer script: width/height are the available size in pixels, scale is the display density.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS_views, int width, int height, float scale) {
// setScaleRate is given its value before scaleAll runs. Any left, top, width or height set below
// replaces whatever scaleAll left for that property.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(LS_views);
// The expressions of the form 0*width - 0 always give 0, so lblupdate spans the full width along
// the top edge and takes 8% of the height.
LS_views.get("lblupdate").vw.setLeft((int)((0*width) - (0)));
LS_views.get("lblupdate").vw.setWidth((int)((width) - ((0*width))));
LS_views.get("lblupdate").vw.setTop((int)((0*height) - (0)));
LS_views.get("lblupdate").vw.setHeight((int)((0.08*height) - (0*height)));
LS_views.get("imglogo").vw.setTop((int)((0*height) - (0)));
LS_views.get("imglogo").vw.setHeight((int)((0.5*height) - (0*height)));
// Height must be set first because width is derived from it. With height 1920, the height is 960
// and the width is 960/1.572 = 610.68, truncated to 610.
LS_views.get("imglogo").vw.setWidth((int)(((LS_views.get("imglogo").vw.getHeight()/1.572))));
// The right edge sits at 91.5% of the width. With width 1080 the left is 988.2 - 610, which
// truncates to 378.
LS_views.get("imglogo").vw.setLeft((int)((0.915*width)-(((LS_views.get("imglogo").vw.getWidth())))));
// imgabout, imglike, imgsetting and imgbookmark form a column with bands of 7% of the height:
// 9–16%, 18–25%, 27–34% and 36–43%.
LS_views.get("imgabout").vw.setTop((int)((0.09*height)));
LS_views.get("imgabout").vw.setHeight((int)((0.16*height) - (0.09*height)));
// Width is 5/4 of the height just set. With height 1920 the band is 307.2 - 172.8 = 134.4, so the
// height is 134 and the width 167.5, giving 167.
LS_views.get("imgabout").vw.setWidth((int)(((LS_views.get("imgabout").vw.getHeight()*5.0) / 4.0)));
LS_views.get("imgabout").vw.setLeft((int)(((LS_views.get("imglogo").vw.getLeft()/2.0))-(((LS_views.get("imgabout").vw.getWidth()/2)))));
LS_views.get("imglike").vw.setTop((int)((0.18*height)));
LS_views.get("imglike").vw.setHeight((int)((0.25*height) - (0.18*height)));
// imglike copies the left of imgabout, and its width works out to imgabout's width (left + width -
// left). The same applies to imgsetting and imgbookmark, so all four share one column.
LS_views.get("imglike").vw.setLeft((int)(((LS_views.get("imgabout").vw.getLeft()))));
LS_views.get("imglike").vw.setWidth((int)(((LS_views.get("imgabout").vw.getLeft()+LS_views.get("imgabout").vw.getWidth()))-(((LS_views.get("imgabout").vw.getLeft())))));
LS_views.get("imgsetting").vw.setTop((int)((0.27*height)));
LS_views.get("imgsetting").vw.setHeight((int)((0.34*height) - (0.27*height)));
LS_views.get("imgsetting").vw.setLeft((int)(((LS_views.get("imgabout").vw.getLeft()))));
LS_views.get("imgsetting").vw.setWidth((int)(((LS_views.get("imgabout").vw.getLeft()+LS_views.get("imgabout").vw.getWidth()))-(((LS_views.get("imgabout").vw.getLeft())))));
LS_views.get("imgbookmark").vw.setTop((int)((0.36*height)));
LS_views.get("imgbookmark").vw.setHeight((int)((0.43*height) - (0.36*height)));
LS_views.get("imgbookmark").vw.setLeft((int)(((LS_views.get("imgabout").vw.getLeft()))));
LS_views.get("imgbookmark").vw.setWidth((int)(((LS_views.get("imgabout").vw.getLeft()+LS_views.get("imgabout").vw.getWidth()))-(((LS_views.get("imgabout").vw.getLeft())))));
// pnlbtn fills 52%–98% of the height and 5%–95% of the width. With 1080×1920 it is 54 left, 998
// top, 972 wide and 883 high.
LS_views.get("pnlbtn").vw.setTop((int)((0.52*height)));
LS_views.get("pnlbtn").vw.setHeight((int)((0.98*height) - (0.52*height)));
LS_views.get("pnlbtn").vw.setLeft((int)((0.05*width)));
LS_views.get("pnlbtn").vw.setWidth((int)((0.95*width) - (0.05*width)));
// label4, label3 and label2 form the top row of a 3×2 grid. The grid is laid out from 0 using only
// pnlbtn's width and height, so it follows the panel's own extent.
LS_views.get("label4").vw.setLeft((int)((0*width) - (0)));
LS_views.get("label4").vw.setWidth((int)(((LS_views.get("pnlbtn").vw.getWidth() / 3.0))-((0*width))));
LS_views.get("label4").vw.setTop((int)((0*height) - (0)));
// Each row is pnlbtn height / 2.2. With 883 this gives 401, so the two rows use 802 pixels and
// leave the remainder empty at the bottom.
LS_views.get("label4").vw.setHeight((int)(((LS_views.get("pnlbtn").vw.getHeight() / 2.2))-((0*height))));
LS_views.get("label2").vw.setLeft((int)(((LS_views.get("pnlbtn").vw.getWidth()))-(((LS_views.get("pnlbtn").vw.getWidth() / 3.0)))));
LS_views.get("label2").vw.setWidth((int)(((LS_views.get("pnlbtn").vw.getWidth()))-(((LS_views.get("pnlbtn").vw.getWidth()-LS_views.get("pnlbtn").vw.getWidth() / 3.0)))));
LS_views.get("label2").vw.setTop((int)((0*height) - (0)));
LS_views.get("label2").vw.setHeight((int)(((LS_views.get("pnlbtn").vw.getHeight() / 2.2))-((0*height))));
// label3 fills the gap between the end of label4 and the start of label2. With the numbers above
// it spans 324 to 648, so it needs both neighbours placed first.
LS_views.get("label3").vw.setLeft((int)((LS_views.get("label4").vw.getLeft() + LS_views.get("label4").vw.getWidth())));
LS_views.get("label3").vw.setWidth((int)((LS_views.get("label2").vw.getLeft())-((LS_views.get("label4").vw.getLeft() + LS_views.get("label4").vw.getWidth()))));
LS_views.get("label3").vw.setTop((int)((0*height) - (0)));
LS_views.get("label3").vw.setHeight((int)(((LS_views.get("pnlbtn").vw.getHeight() / 2.2))-((0*height))));
// label5, label6 and label7 reuse the columns of label4, label3 and label2. Each starts at
// label4's bottom edge and has label4's height, giving a second row of the same size.
LS_views.get("label5").vw.setLeft((int)(((LS_views.get("label4").vw.getLeft()))));
LS_views.get("label5").vw.setWidth((int)(((LS_views.get("label4").vw.getLeft()+LS_views.get("label4").vw.getWidth()))-(((LS_views.get("label4").vw.getLeft())))));
LS_views.get("label5").vw.setTop((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()))));
LS_views.get("label5").vw.setHeight((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()+LS_views.get("label4").vw.getHeight()))-(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight())))));
LS_views.get("label6").vw.setLeft((int)(((LS_views.get("label3").vw.getLeft()))));
LS_views.get("label6").vw.setWidth((int)(((LS_views.get("label3").vw.getLeft()+LS_views.get("label3").vw.getWidth()))-(((LS_views.get("label3").vw.getLeft())))));
LS_views.get("label6").vw.setTop((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()))));
LS_views.get("label6").vw.setHeight((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()+LS_views.get("label4").vw.getHeight()))-(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight())))));
LS_views.get("label7").vw.setLeft((int)(((LS_views.get("label2").vw.getLeft()))));
LS_views.get("label7").vw.setWidth((int)(((LS_views.get("label2").vw.getLeft()+LS_views.get("label2").vw.getWidth()))-(((LS_views.get("label2").vw.getLeft())))));
LS_views.get("label7").vw.setTop((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()))));
LS_views.get("label7").vw.setHeight((int)(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight()+LS_views.get("label4").vw.getHeight()))-(((LS_views.get("label4").vw.getTop()+LS_views.get("label4").vw.getHeight())))));
// pnlexit, pnlsetting and pnlabout each cover the full width and height from the top-left corner.
LS_views.get("pnlexit").vw.setLeft((int)((0*width) - (0)));
LS_views.get("pnlexit").vw.setWidth((int)((1*width) - (0)));
LS_views.get("pnlexit").vw.setTop((int)((0*height) - (0)));
LS_views.get("pnlexit").vw.setHeight((int)((1*height) - (0)));
LS_views.get("panel1").vw.setLeft((int)((0.1*width)));
LS_views.get("panel1").vw.setWidth((int)((0.9*width) - (0.1*width)));
// panel1 has a fixed density-based height rather than a fraction of the screen. With scale 3 it is
// 600 pixels.
LS_views.get("panel1").vw.setHeight((int)((200.0 * scale)));
// Centres panel1 vertically, so the height must be set first. With height 1920 the top is 960 -
// 300 = 660.
LS_views.get("panel1").vw.setTop((int)((0.5*height)-((LS_views.get("panel1").vw.getHeight()/2))));
LS_views.get("lblexit").vw.setWidth((int)(((LS_views.get("panel1").vw.getWidth() / 3.0))));
LS_views.get("lblexit").vw.setLeft((int)((32.0 * scale)));
LS_views.get("lblexit").vw.setHeight((int)((36.0 * scale)));
// lblexit's bottom sits 24*scale above panel1's bottom. With scale 3 and a panel height of 600 the
// top is 600 - 72 - 108 = 420.
LS_views.get("lblexit").vw.setTop((int)(((LS_views.get("panel1").vw.getHeight()-24.0*scale))-((LS_views.get("lblexit").vw.getHeight()))));
LS_views.get("lblcoment").vw.setWidth((int)(((LS_views.get("panel1").vw.getWidth() / 3.0))));
// Mirrors lblexit with a 32*scale margin from the right. With a panel width of 864 (0.8×1080) the
// left is 864 - 96 - 288 = 480.
LS_views.get("lblcoment").vw.setLeft((int)(((LS_views.get("panel1").vw.getWidth()-32.0*scale))-((LS_views.get("lblcoment").vw.getWidth()))));
LS_views.get("lblcoment").vw.setHeight((int)((36.0 * scale)));
LS_views.get("lblcoment").vw.setTop((int)(((LS_views.get("panel1").vw.getHeight()-24.0*scale))-((LS_views.get("lblcoment").vw.getHeight()))));
LS_views.get("label1").vw.setLeft((int)((16.0 * scale)));
LS_views.get("label1").vw.setWidth((int)((LS_views.get("panel1").vw.getWidth()-16.0*scale-16.0*scale)));
LS_views.get("label1").vw.setTop((int)((8.0 * scale)));
// label1 fills the space between an 8*scale top margin and lblexit's top, less another 8*scale
// gap. With the numbers above that is 420 - 48 = 372, so lblexit must already be placed.
LS_views.get("label1").vw.setHeight((int)((LS_views.get("lblexit").vw.getTop()-8.0*scale-8.0*scale)));
LS_views.get("pnlsetting").vw.setLeft((int)((0*width) - (0)));
LS_views.get("pnlsetting").vw.setWidth((int)((1*width) - (0)));
LS_views.get("pnlsetting").vw.setTop((int)((0*height) - (0)));
LS_views.get("pnlsetting").vw.setHeight((int)((1*height) - (0)));
LS_views.get("bgsetting").vw.setLeft((int)((0.07*width)));
LS_views.get("bgsetting").vw.setWidth((int)((0.93*width) - (0.07*width)));
LS_views.get("bgsetting").vw.setTop((int)((0.05*height)));
LS_views.get("bgsetting").vw.setHeight((int)((0.95*height) - (0.05*height)));
// imgbacksetting takes 1/13 of bgsetting's height. With 1920 high, bgsetting is 1728, which gives
// 132, and the width is 132×1.25 = 165.
LS_views.get("imgbacksetting").vw.setHeight((int)(((LS_views.get("bgsetting").vw.getHeight()/13.0))));
LS_views.get("imgbacksetting").vw.setWidth((int)(((LS_views.get("imgbacksetting").vw.getHeight()*1.25))));
// Centred at 51% of the width, not 50%. With 1080 the centre is at 550.8 and the left is about
// 468.
LS_views.get("imgbacksetting").vw.setLeft((int)(((0.51*width))-(((LS_views.get("imgbacksetting").vw.getWidth()/2)))));
LS_views.get("imgbacksetting").vw.setTop((int)(((LS_views.get("bgsetting").vw.getTop()+LS_views.get("bgsetting").vw.getHeight()*0.9))-(((LS_views.get("imgbacksetting").vw.getHeight()/2)))));
LS_views.get("imgsettingtitle").vw.setHeight((int)(((LS_views.get("bgsetting").vw.getHeight()/19.0))));
LS_views.get("imgsettingtitle").vw.setWidth((int)(((LS_views.get("imgsettingtitle").vw.getHeight()*3.75))));
LS_views.get("imgsettingtitle").vw.setLeft((int)(((0.5*width))-(((LS_views.get("imgsettingtitle").vw.getWidth()/2)))));
// The title is centred 12.5% of the way down bgsetting, and horizontally on the middle of the
// width.
LS_views.get("imgsettingtitle").vw.setTop((int)(((LS_views.get("bgsetting").vw.getTop()+LS_views.get("bgsetting").vw.getHeight()*0.125))-(((LS_views.get("imgsettingtitle").vw.getHeight()/2)))));
LS_views.get("svsettingdata").vw.setLeft((int)((0.12*width)));
LS_views.get("svsettingdata").vw.setWidth((int)((0.88*width) - (0.12*width)));
LS_views.get("svsettingdata").vw.setTop((int)((0.23*height)));
LS_views.get("svsettingdata").vw.setHeight((int)((0.78*height) - (0.23*height)));
LS_views.get("pnlabout").vw.setLeft((int)((0*width) - (0)));
LS_views.get("pnlabout").vw.setWidth((int)((1*width) - (0)));
LS_views.get("pnlabout").vw.setTop((int)((0*height) - (0)));
LS_views.get("pnlabout").vw.setHeight((int)((1*height) - (0)));
LS_views.get("pnlaboutbg").vw.setLeft((int)((0.05*width)));
LS_views.get("pnlaboutbg").vw.setWidth((int)((0.95*width) - (0.05*width)));
// pnlaboutbg is 280*scale high and centred vertically. With scale 3 it is 840 high, so the top is
// 960 - 420 = 540.
LS_views.get("pnlaboutbg").vw.setHeight((int)((280.0 * scale)));
LS_views.get("pnlaboutbg").vw.setTop((int)((0.5*height)-((LS_views.get("pnlaboutbg").vw.getHeight()/2))));
LS_views.get("imageview1").vw.setWidth((int)(((LS_views.get("pnlaboutbg").vw.getWidth()/2.7))));
// imageview1's width is pnlaboutbg's width / 2.7, and the height is that width × 1.572. With 972
// this is 360 by 565.92, truncated to 565.
LS_views.get("imageview1").vw.setHeight((int)(((LS_views.get("imageview1").vw.getWidth()*1.572))));
LS_views.get("imageview1").vw.setTop(0);
// imageview1 is pinned to the panel's top edge, with a 20*scale margin on the right. With these
// numbers the left is 972 - 60 - 360 = 552.
LS_views.get("imageview1").vw.setLeft((int)(((LS_views.get("pnlaboutbg").vw.getWidth()-20.0*scale))-((LS_views.get("imageview1").vw.getWidth()))));
LS_views.get("label8").vw.setLeft((int)((16.0 * scale)));
// label8 runs from 16*scale to 8*scale before imageview1. With scale 3 the width is 552 - 24 - 48
// = 480, and label9 and label10 copy this column.
LS_views.get("label8").vw.setWidth((int)((LS_views.get("imageview1").vw.getLeft()-8.0*scale-16.0*scale)));
LS_views.get("label8").vw.setTop((int)((16.0 * scale)));
// label8, label9 and label10 are stacked rows of 70*scale each, starting at 16, 86 and 156 times
// scale, so the last row ends at 226*scale.
LS_views.get("label8").vw.setHeight((int)((86.0*scale-16.0*scale)));
LS_views.get("label9").vw.setLeft((int)(((LS_views.get("label8").vw.getLeft()))));
LS_views.get("label9").vw.setWidth((int)(((LS_views.get("label8").vw.getLeft()+LS_views.get("label8").vw.getWidth()))-(((LS_views.get("label8").vw.getLeft())))));
LS_views.get("label9").vw.setTop((int)((86.0*scale)));
LS_views.get("label9").vw.setHeight((int)((156.0*scale-86.0*scale)));
LS_views.get("label10").vw.setLeft((int)(((LS_views.get("label8").vw.getLeft()))));
LS_views.get("label10").vw.setWidth((int)(((LS_views.get("label8").vw.getLeft()+LS_views.get("label8").vw.getWidth()))-(((LS_views.get("label8").vw.getLeft())))));
LS_views.get("label10").vw.setTop((int)((156.0*scale)));
LS_views.get("label10").vw.setHeight((int)((226.0*scale-156.0*scale)));
LS_views.get("imgother").vw.setWidth((int)((44.0 * scale)));
// imgother is the middle of three 44*scale icons and is centred on pnlaboutbg. With scale 3 and
// width 972 its left is 486 - 66 = 420.
LS_views.get("imgother").vw.setLeft((int)(((LS_views.get("pnlaboutbg").vw.getWidth()/2.0))-(((LS_views.get("imgother").vw.getWidth()/2)))));
LS_views.get("imgother").vw.setHeight((int)(((LS_views.get("imgother").vw.getWidth()/1.25))));
// The height is width / 1.25, and the bottom sits 20*scale above the panel's bottom. With scale 3
// the height is 105 and the top is 840 - 60 - 105 = 675.
LS_views.get("imgother").vw.setTop((int)(((LS_views.get("pnlaboutbg").vw.getHeight()-20.0*scale))-((LS_views.get("imgother").vw.getHeight()))));
LS_views.get("imgbastan").vw.setWidth((int)((44.0 * scale)));
// imgbastan sits 16*scale to the right of imgother. With the numbers above its left is 420 + 132 +
// 48 = 600.
LS_views.get("imgbastan").vw.setLeft((int)(((LS_views.get("imgother").vw.getLeft()+LS_views.get("imgother").vw.getWidth()))+16.0*scale));
LS_views.get("imgbastan").vw.setHeight((int)(((LS_views.get("imgbastan").vw.getWidth()/1.25))));
LS_views.get("imgbastan").vw.setTop((int)(((LS_views.get("pnlaboutbg").vw.getHeight()-20.0*scale))-((LS_views.get("imgbastan").vw.getHeight()))));
LS_views.get("imghelp").vw.setWidth((int)((44.0 * scale)));
LS_views.get("imghelp").vw.setHeight((int)(((LS_views.get("imghelp").vw.getWidth()/1.25))));
LS_views.get("imghelp").vw.setTop((int)(((LS_views.get("pnlaboutbg").vw.getHeight()-20.0*scale))-((LS_views.get("imghelp").vw.getHeight()))));
// imghelp mirrors imgbastan 16*scale to the left of imgother, so its left is 420 - 48 - 132 = 240.
// It needs its width set before this line.
LS_views.get("imghelp").vw.setLeft((int)(((LS_views.get("imgother").vw.getLeft()-16.0*scale))-((LS_views.get("imghelp").vw.getWidth()))));
}
}
