/*
 * Callback for a block of count positions inserted or removed at start.
 */
package expandable;

public interface RangeListener {
  public void onRangeInserted(int start, int count);
  public void onRangeRemoved(int start, int count);
}
