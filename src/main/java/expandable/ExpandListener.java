package expandable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/**
 * An interface indicating a class is interested in notifications when an {@link ExpandableGroup}
 * is expanded or collapsed
 */
public interface ExpandListener {
  /**
   * Notify about an {@link ExpandableGroup} expanding
   *
   * @param item the {@link ExpandableGroup} being expanded
   */
  public void onItemExpanded(ExpandableGroup item);

  /**
   * Notify about an {@link ExpandableGroup} collapsing
   *
   * @param item the {@link ExpandableGroup} being collapsed
   */
  public void onItemCollapsed(ExpandableGroup item);
}
