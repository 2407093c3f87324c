/*
 * Opens HTTP connections through an HttpTransport and wraps each one in a Closeable holder whose
 * close method ends the exchange. openConnection applies the headers and an optional
 * customization, then reads the response stream into a ResponseConnection, whose close only
 * disconnects and closes the input. RequestConnection holds an output stream instead. Closing it
 * checks the status code and turns any status of 300 or more into an HttpStatusException carrying
 * the response body; it disconnects and closes the output in every case.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public final class HttpConnector {
   public final HttpTransport connector;

   public HttpConnector(HttpTransport connector) {
      this.connector = connector;
   }

   // Falls back to the error stream when the response has an error status
   public static InputStream readStream(HttpURLConnection connection) {
      try {
         InputStream inputStream = connection.getInputStream();
         return inputStream;
      } catch (IOException e) {
         // The error stream can itself be null, for example when the server sent no error body, so
         // callers must accept a null stream.
         return connection.getErrorStream();
      }
   }

   public final HttpConnector.Connection openConnection(String url, Map<String, String> headers, RequestInterceptor interceptor) throws IOException {
      HttpURLConnection connection = this.connector.open(url);
      HttpTransport.applyHeaders(connection, headers);
      // The interceptor is cast to RequestCustomizer. It must run before readStream, because
      // reading the response sends the request, and request properties can't be changed after
      // that.
      if(interceptor != null) {
         ((RequestCustomizer)interceptor).customize(connection);
      }

      return new HttpConnector.ResponseConnection(connection, readStream(connection));
   }

   public abstract static class Connection implements Closeable {
      public final HttpURLConnection connection;
      public final InputStream input;
      public final OutputStream output;

      public Connection(HttpURLConnection connection, InputStream input, OutputStream output) {
         if(connection == null) {
            throw new IllegalArgumentException("connection == null");
         } else {
            this.connection = connection;
            this.input = input;
            this.output = output;
         }
      }
   }

   public static final class RequestConnection extends HttpConnector.Connection {
      public RequestConnection(HttpURLConnection connection, OutputStream output) {
         super(connection, (InputStream)null, output);
      }

      @Override
      public final void close() throws IOException {
         try {
            int responseCode = this.connection.getResponseCode();
            // Statuses below 300 close without an error. A 404, for example, has its body read and
            // then throws.
            if(responseCode >= 300) {
               InputStream stream = null;

               String responseBody;
               try {
                  stream = HttpConnector.readStream(this.connection);
                  BufferedReader reader = StreamUtils.toReader(stream);
                  StringBuilder builder = new StringBuilder();

                  // Lines are joined with no separators, so a body made of the lines a and b is
                  // reported as ab.
                  while(true) {
                     String line = reader.readLine();
                     if(line == null) {
                        responseBody = builder.toString();
                        break;
                     }

                     builder.append(line);
                  }
               } catch (IOException e) {
                  // A read failure is not thrown on its own; its text becomes the body, so the
                  // status exception is still raised.
                  responseBody = "Could not read response body for rejected message: " + e.toString();
               } finally {
                  if(stream != null) {
                     try {
                        stream.close();
                     } catch (IOException ignored) {
                        ;
                     }
                  }

               }

               throw new HttpConnector.HttpStatusException(responseCode, this.connection.getResponseMessage(), responseBody);
            }
         } finally {
            // This runs both on a normal return and when the status exception is thrown, so the
            // connection is released and the output is closed either way.
            this.connection.disconnect();
            if(this.output != null) {
               try {
                  this.output.close();
               } catch (IOException ignored) {
                  ;
               }
            }

         }
      }
   }

   public static final class HttpStatusException extends IOException {
      public final String body;
      public final int statusCode;

      public HttpStatusException(int statusCode, String message, String body) {
         // For example, status 500 with the message Internal Server Error and the body oops gives
         // "HTTP 500: Internal Server Error. Response: oops".
         super("HTTP " + statusCode + ": " + message + ". Response: " + body);
         this.statusCode = statusCode;
         this.body = body;
      }

   }

   public static final class ResponseConnection extends HttpConnector.Connection {
      public ResponseConnection(HttpURLConnection connection, InputStream input) {
         super(connection, input, (OutputStream)null);
      }

      @Override
      public final void close() throws IOException {
         // No status check happens here; an error response was already exposed through
         // readStream's fallback.
         this.connection.disconnect();
         if(this.input != null) {
            try {
               this.input.close();
            } catch (IOException ignored) {
               ;
            }
         }

      }
   }
}
