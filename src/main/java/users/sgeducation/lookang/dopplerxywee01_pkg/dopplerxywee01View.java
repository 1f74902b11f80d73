/*
 * Builds the window as a tree of named elements, each hung under its parent through the "parent"
 * property, so parents are added first. Property values that name a model field or method (xs,
 * amplitude, _tmax, isPlaying) bind to the model, while literals stay fixed. The world panel on
 * top draws the fronts, the source, the detector and the velocity arrows over optional amplitude
 * shading. The bottom holds a time plot of emissions and detections, counters, and one
 * field-and-slider row per input, each built by row.
 */
package users.sgeducation.lookang.dopplerxywee01_pkg;

import java.awt.Frame;

import org.colos.ejs.library.control.EjsControl;

/** The view: the elements of setViewLocale, laid out and bound to the model. */
class dopplerxywee01View extends EjsControl {
  public dopplerxywee01View(dopplerxywee01Simulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    super(_sim);
    addElement(new ControlFrame(), "Frame");
    // World coordinates in metres; square forces one scale on both axes, so the 1000 by 500 region
    // keeps its 2:1 shape.
    addElement(new ControlPlottingPanel(), "plottingPanel2").setProperty("minimumX","-500").setProperty("maximumX","500").setProperty("minimumY","-250").setProperty("maximumY","250").setProperty("square","true").setProperty("parent","Frame");
    // The 50 by 25 amplitude grid in 20 m cells exactly covers this region; it shows only while
    // show2 is set, the same flag under which _evolve refills it.
    addElement(new ControlScalarField(), "scalarField").setProperty("data","amplitude").setProperty("visible","show2").setProperty("parent","plottingPanel2");
    addElement(new ControlShape(), "source2").setProperty("x","xs").setProperty("y","ys").setProperty("sizeX","16").setProperty("sizeY","16").setProperty("color","#FF0000").setProperty("parent","plottingPanel2");
    // Arrows start at the moving body and span its velocity components, so 20 m/s is drawn 20 m
    // long.
    addElement(new ControlArrow(), "velocity2").setProperty("x","xs").setProperty("y","ys").setProperty("sizeX","v").setProperty("sizeY","vy").setProperty("parent","plottingPanel2");
    addElement(new ControlArrow(), "velocity3").setProperty("x","x").setProperty("y","y").setProperty("sizeX","ux").setProperty("sizeY","uy").setProperty("parent","plottingPanel2");
    addElement(new ControlShape(), "observer2").setProperty("x","x").setProperty("y","y").setProperty("sizeX","16").setProperty("sizeY","16").setProperty("parent","plottingPanel2");
    // One circle per front, centred where it was emitted, with d as its diameter.
    addElement(new ControlShapeSet(), "wavesfront").setProperty("numberOfElements","count").setProperty("x","xe").setProperty("y","ye").setProperty("sizeX","d").setProperty("sizeY","d").setProperty("parent","plottingPanel2");
    // The same circles are drawn again in green, only where met is true, marking fronts that have
    // already reached the detector.
    addElement(new ControlShapeSet(), "wavemeetingobserver2").setProperty("numberOfElements","count").setProperty("x","xe").setProperty("y","ye").setProperty("sizeX","d").setProperty("sizeY","d").setProperty("visible","met").setProperty("color","#00A000").setProperty("parent","plottingPanel2");
    addElement(new ControlPanel(), "Bottom").setProperty("layout","border").setProperty("position","South").setProperty("parent","Frame");
    addElement(new ControlPanel(), "panel4").setProperty("layout","border").setProperty("position","North").setProperty("parent","Bottom");
    // The time axis runs from 0 to the model's _tmax, so it widens once t passes 10 s.
    addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("minimumX","0").setProperty("maximumX","_tmax").setProperty("minimumY","-2").setProperty("maximumY","2").setProperty("parent","panel4");
    // Emissions are marked at y = 1 and detections (eid of them) at y = -1, while t2 is a bar at
    // the current time.
    addElement(new ControlShapeSet(), "tEmitted").setProperty("numberOfElements","count").setProperty("x","te").setProperty("y","1").setProperty("sizeY","1").setProperty("parent","plottingPanel");
    addElement(new ControlShapeSet(), "tDetected").setProperty("numberOfElements","eid").setProperty("x","td").setProperty("y","-1").setProperty("sizeY","1").setProperty("parent","plottingPanel");
    addElement(new ControlShape(), "t2").setProperty("x","t").setProperty("y","0").setProperty("sizeY","4").setProperty("parent","plottingPanel");
    addElement(new ControlPanel(), "panel5").setProperty("position","East").setProperty("parent","panel4");
    addElement(new ControlPanel(), "panel8").setProperty("parent","panel5");
    addElement(new ControlNumberField(), "count").setProperty("variable","count").setProperty("parent","panel8");
    addElement(new ControlNumberField(), "femitted").setProperty("variable","femitted").setProperty("parent","panel8");
    addElement(new ControlPanel(), "panel7").setProperty("parent","panel5");
    addElement(new ControlNumberField(), "eid").setProperty("variable","eid").setProperty("parent","panel7");
    addElement(new ControlNumberField(), "fdetected").setProperty("variable","fdetected").setProperty("parent","panel7");
    addElement(new ControlPanel(), "panel3").setProperty("parent","panel5");
    addElement(new ControlCheckBox(), "checkBox").setProperty("variable","sound").setProperty("parent","panel3");
    addElement(new ControlPanel(), "panel").setProperty("position","West").setProperty("parent","Bottom");
    // For example, this row makes panel xs, number field v3 and slider xsource2, both bound to xs,
    // with the slider limited to -500 to 500.
    row("panel", "xs panel622223 panel5222223 label322223 v3 label2222223 xsource2 xs -500 500");
    row("panel", "ys panel6222232 panel52222232 label3222232 v32 label22222232 dt2222232 ys -250 250");
    row("panel", "v2 panel62222 panel522222 label32222 v label222222 vsource2 v -300 300");
    row("panel", "vsy panel622224 panel5222224 label322224 v4 label2222224 dt222224 vy -300 300");
    addElement(new ControlPanel(), "Cursors").setProperty("parent","Bottom");
    addElement(new ControlCheckBox(), "show2").setProperty("variable","show2").setProperty("parent","Cursors");
    row("Cursors", "x2 panel6222222 panel52222222 label3222222 x label22222222 xobserver2 x -500 500");
    row("Cursors", "y2 panel62222222 panel522222222 label32222222 y label222222222 dt22222222 y -250 250");
    row("Cursors", "ux2 panel62222223 panel522222223 label32222223 ux label222222223 vobserver2 ux -300 300");
    row("Cursors", "uy2 panel622222232 panel5222222232 label322222232 uy label2222222232 dt222222232 uy -300 300");
    addElement(new ControlPanel(), "Buttons").setProperty("position","East").setProperty("parent","Bottom");
    addElement(new ControlCheckBox(), "show").setProperty("variable","show").setProperty("parent","Buttons");
    // Sliders limit the period T to 0.1 to 5 s, c to 100 to 1000 m/s and dt to 0.001 to 0.2 s.
    row("Buttons", "T2 panel622222 panel5222222 label322222 T label2222222 dt222222 T 0.1 5");
    row("Buttons", "c2 panel6222 panel52222 label3222 c label22222 dt2222 c 100 1000");
    row("Buttons", "dt3 panel6 panel52 label3 dt label22 dt2 dt 0.001 0.2");
    addElement(new ControlNumberField(), "t").setProperty("variable","t").setProperty("parent","Buttons");
    addElement(new ControlPanel(), "control").setProperty("layout","hbox").setProperty("parent","Buttons");
    // Bound to the simulation's isPlaying: it calls play while stopped and pause while running.
    addElement(new ControlTwoStateButton(), "startButton").setProperty("variable","isPlaying").setProperty("actionOn","play").setProperty("actionOff","pause").setProperty("parent","control");
    addElement(new ControlButton(), "stepButton").setProperty("action","step").setProperty("parent","control");
    // Initialize restarts time and fronts from the current positions; reset first restores the
    // defaults of _resetModel.
    addElement(new ControlButton(), "initButton").setProperty("action","_initialize").setProperty("parent","control");
    addElement(new ControlButton(), "resetButton").setProperty("action","_reset").setProperty("parent","control");
    // Diagnostic numbers (count, vrel, xvrel, fmeasured), shown only while show is set.
    addElement(new ControlPanel(), "panel2").setProperty("visible","show").setProperty("position","North").setProperty("parent","Frame");
    addElement(new ControlPanel(), "arrayPanel").setProperty("layout","hbox").setProperty("parent","panel2");
    addElement(new ControlNumberField(), "field").setProperty("variable","count").setProperty("parent","arrayPanel");
    addElement(new ControlNumberField(), "field2").setProperty("variable","vrel").setProperty("parent","arrayPanel");
    addElement(new ControlNumberField(), "field3").setProperty("variable","xvrel").setProperty("parent","arrayPanel");
    addElement(new ControlNumberField(), "field4").setProperty("variable","fmeasured").setProperty("parent","arrayPanel");
  }

  /** Names "row panel6 panel5 label field unit slider variable minimum maximum". */
  private void row(String parent, String names) {
    // Expects exactly ten space-separated names; fewer throw ArrayIndexOutOfBoundsException. Field
    // n[4] and slider n[6] share variable n[7], so changing either writes the model and the other
    // follows on the next update, while n[8] and n[9] bound only the slider.
    String[] n = names.split(" ");
    addElement(new ControlPanel(), n[0]).setProperty("layout","border").setProperty("parent",parent);
    addElement(new ControlPanel(), n[1]).setProperty("layout","border").setProperty("position","West").setProperty("parent",n[0]);
    addElement(new ControlPanel(), n[2]).setProperty("position","West").setProperty("parent",n[1]);
    addElement(new ControlLabel(), n[3]).setProperty("parent",n[2]);
    // No position is given, so in the BorderLayout of n[1] the field takes the centre, between
    // panel n[2] on the west and unit label n[5] on the east.
    addElement(new ControlNumberField(), n[4]).setProperty("variable",n[7]).setProperty("parent",n[1]);
    addElement(new ControlLabel(), n[5]).setProperty("position","East").setProperty("parent",n[1]);
    addElement(new ControlSlider(), n[6]).setProperty("variable",n[7]).setProperty("minimum",n[8]).setProperty("maximum",n[9]).setProperty("size","80,24").setProperty("parent",n[0]);
  }
}
