package app.media2;

/**
 * Holds a value together with a mutable flag.
 */
public final class ValueHolder {

  public final Object value;

  /**
   * flag starts false and is the only part that can change after construction.
   */
  public boolean flag;

  public ValueHolder(Object value) {
    super();
    this.value = value;
  }
}
