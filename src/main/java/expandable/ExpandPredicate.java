package expandable;

/**
 * While it's an awkward name, it should most likely be read as, "Implement this class if you want
 * to be able to check if something can expand"
 */
public interface ExpandPredicate {
    /**
     * Answers whether the item at the given index may be expanded.
     */
    public boolean isExpandable(int index);
}
