/*
 * Contract for turning one Payload into the Payload that replaces it.
 */
package unnamed;

public interface Mapper {
   Payload map(Payload payload);
}
