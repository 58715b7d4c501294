/*
 * Names request templates; DEFAULT is its only constant.
 */
package unnamed;

public enum RequestTemplate {
    DEFAULT
}
