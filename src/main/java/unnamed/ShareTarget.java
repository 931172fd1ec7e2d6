/*
 * Lists six share destinations as enum constants, the last being OTHER.
 */
package unnamed;

public enum ShareTarget {
    FB,
    GPLUS,
    INSTAGRAM,
    TUMBLR,
    TWITTER,
    OTHER
}
