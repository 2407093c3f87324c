/*
 * Wraps an int code in an Integer that this constructor never leaves null.
 */
package app.attribution2;

public final class CodeWrapper {

  public final Integer code;

  public CodeWrapper(int code) {
    this.code = code;
  }
}
