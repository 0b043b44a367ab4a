/*
 * GroupResult that is also a PaintHolder, carrying one mutable UnitValue in state.
 */
package app.ui;

import app.ui.groups.GroupResult;
import app.ui.paint.PaintHolder;
import app.ui.units.UnitValue;

public final class SheetState extends GroupResult implements PaintHolder {
   public UnitValue state;
}
