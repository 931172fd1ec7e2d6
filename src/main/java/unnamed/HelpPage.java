/*
 * Help pages whose ordinals serve as both the ViewFlipper child index and the value saved under
 * "page", so their order matters.
 */
package unnamed;

public enum HelpPage {
    MAIN,
    READ_HOW,
    LICENSE
}
