package pf;

/**
 * An interface of PageNavigationAccessibility's other roles; nothing in the tree calls a member
 * through it.
 */
public interface d_2 {
}
