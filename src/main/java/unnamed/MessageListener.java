/*
 * Callback that receives a Message together with an untyped data object.
 */
package unnamed;

public interface MessageListener {
   void onMessage(Message message, Object data);
}
