/*
 * Shows a VentilationFlowChart with three hard-coded 24-hour curves, ECO, HEALTH and INTENSE,
 * timed relative to the moment the converter is set. setFlowGraphConverter wraps the given
 * converter in a new instance and hands it to the chart. It then fills it with the curves, fixes
 * the vertical range and asks the chart to redraw those three profiles. selectProfile only changes
 * which line the chart marks as selected. Both public methods dereference the chart, so the view
 * binding must have run first.
 */
package com.rensalio.obdenor.feature.home.profile.graph;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.home.FlowGraphConverter;
import com.obdenor.rensonlib.GraphPoint;
import com.obdenor.rensonlib.ProfileType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VentilationGraphView extends BaseFrameLayout {
  /**
   * Assigned by VentilationGraphView_ViewBinding from the layout; null before binding.
   */
  VentilationFlowChart ventilationFlowChart;

  /**
   * Replaced by new FlowGraphConverter(converter) on every setFlowGraphConverter call, so the
   * points and range below are set on that new instance, not on the passed one.
   */
  private FlowGraphConverter flowGraphConverter = new FlowGraphConverter();

  public VentilationGraphView(Context context) {
    super(context);
  }

  public VentilationGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VentilationGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setFlowGraphConverter(FlowGraphConverter converter) {
    flowGraphConverter = new FlowGraphConverter(converter);
    ventilationFlowChart.setFlowGraphConverter(flowGraphConverter);

    flowGraphConverter.setGraphPoints(generateGraphPoints());
    // The range runs from just below the 0 baseline to above the highest curve value, 120 for
    // INTENSE, so no line sits on the top or bottom edge.
    flowGraphConverter.setVerticalRange(-0.5, 135);

    // Profiles are listed in the same order as the point lists from generateGraphPoints.
    ventilationFlowChart.notifyDataChanged(Arrays.asList(ProfileType.ECO, ProfileType.HEALTH, ProfileType.INTENSE));
  }

  public void selectProfile(ProfileType profileType) {
    ventilationFlowChart.setSelectedLine(profileType);
  }

  /**
   * Any profile other than HEALTH or INTENSE, ECO included, gets the ECO curve.
   */
  private ArrayList<GraphPoint> createGraphPointsForProfile(long time, ProfileType profileType) {
    ArrayList<GraphPoint> graphPoints;
    switch (profileType) {
      case HEALTH:
        graphPoints = createGraphPointsForHealthProfile(time);
        break;
      case INTENSE:
        graphPoints = createGraphPointsForIntenseProfile(time);
        break;
      default:
        graphPoints = createGraphPointsForEcoProfile(time);
        break;
    }
    return graphPoints;
  }

  /**
   * Each curve is a trapezoid over the last day: 0 at time minus 24 h, a plateau, then 0 again
   * until time. INTENSE rises to 120 by -20 h, holds until -17 h and falls to 0 at -13 h.
   */
  private ArrayList<GraphPoint> createGraphPointsForIntenseProfile(long time) {
    return new ArrayList<>(Arrays.asList(
        new GraphPoint(new Date(time - DateUtils.DAY_IN_MILLIS), 0D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 20), 120D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 17), 120D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 13), 0D),
        new GraphPoint(new Date(time), 0D)
    ));
  }

  /**
   * HEALTH: 95 from -19 h to -13 h, back to 0 at -9 h.
   */
  private ArrayList<GraphPoint> createGraphPointsForHealthProfile(long time) {
    return new ArrayList<>(Arrays.asList(
        new GraphPoint(new Date(time - DateUtils.DAY_IN_MILLIS), 0D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 19), 95D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 13), 95D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 9), 0D),
        new GraphPoint(new Date(time), 0D)
    ));
  }

  /**
   * ECO: 65 from -18 h to -9 h, back to 0 at -3 h.
   */
  private ArrayList<GraphPoint> createGraphPointsForEcoProfile(long time) {
    return new ArrayList<>(Arrays.asList(
        new GraphPoint(new Date(time - DateUtils.DAY_IN_MILLIS), 0D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 18), 65D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 9), 65D),
        new GraphPoint(new Date(time - DateUtils.HOUR_IN_MILLIS * 3), 0D),
        new GraphPoint(new Date(time), 0D)
    ));
  }

  private List<ArrayList<GraphPoint>> generateGraphPoints() {
    // One shared timestamp keeps all three curves aligned on the same time window.
    long now = System.currentTimeMillis();
    return Arrays.asList(
        createGraphPointsForProfile(now, ProfileType.ECO),
        createGraphPointsForProfile(now, ProfileType.HEALTH),
        createGraphPointsForProfile(now, ProfileType.INTENSE)
    );
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_ventilation_graph;
  }
}
