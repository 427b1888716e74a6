/*
 * Loads bus routes and places from text resources bundled with the app. readUtf8Resource decodes a
 * resource into a String, one code point at a time through readCodePoint, and splitLines breaks
 * that string at newlines. Each non-empty line is then split on commas by StringSplitter, and the
 * fields build a BusRoute or a Place. removeVietnameseAccents is a separate static helper that
 * maps accented letters to plain ones, one char at a time. No state is kept between calls, so each
 * load reads its resource again.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

public final class DataReader {
   /**
    * Each line but an empty one must split into at least five comma-separated fields. The first
    * five become one BusRoute, and routes keep file order.
    */
   public final Vector loadBusEntries() {
      Vector routes = new Vector();
      StringSplitter splitter = new StringSplitter();
      // The resource is decoded as UTF-8 into one string. When the resource is missing, that
      // string is empty, splitLines returns a single empty line, and the Vector comes back empty.
      String[] lines = splitLines(readUtf8Resource("/Data/DataBusHN.txt"), '\n');

      // splitLines returns one more entry than there are newlines, so a file that ends in a
      // newline gives an empty last line here, which is skipped.
      for(int index = 0; index < lines.length; ++index) {
         // Every line but the last comes back trimmed from splitLines, so a line of only spaces,
         // or a bare '\r' from a CRLF file, is skipped here as well.
         if (lines[index].length() == 0) {
            continue;
         }

         System.out.println("xe so" + index);
         String[] fields = splitter.split(',', lines[index]);
         routes.addElement(new BusRoute(fields[0], fields[1], fields[2], fields[3], fields[4]));
      }

      return routes;
   }

   public final Vector loadPlaces(String name) {
      (new StringBuffer()).append("/Data/").append(name).append(".txt").toString();
      Vector places = new Vector();
      StringSplitter splitter = new StringSplitter();
      // Follows the same path as loadBusEntries: one decoded string is split at newlines, and a
      // missing resource gives an empty Vector.
      String[] lines = splitLines(readUtf8Resource("/Data/DataPlaceHN.txt"), '\n');

      // Each line but an empty one must split into at least three comma-separated fields.
      for(int index = 0; index < lines.length; ++index) {
         if (lines[index].length() == 0) {
            continue;
         }

         String[] fields = splitter.split(',', lines[index]);
         // A line with fewer than three fields throws ArrayIndexOutOfBoundsException out of the
         // method, and the places gathered so far are lost. Fields after the third are ignored.
         places.addElement(new Place(fields[0], fields[1], fields[2]));
      }

      return places;
   }

   /**
    * Maps each char to exactly one char, so the output has the same length as the input; for
    * example "Đường" becomes "Duong". Only precomposed letters are matched, so an accent written
    * as a separate combining char passes through unchanged. A null argument throws
    * NullPointerException.
    */
   public static String removeVietnameseAccents(String str) {
      StringBuffer output = new StringBuffer();

      for(int i = 0; i < str.length(); ++i) {
         char c = str.charAt(i);
         switch(c) {
         case 'a':
         case 'á':
         case 'à':
         case 'ả':
         case 'ã':
         case 'ạ':
         case 'ă':
         case 'ắ':
         case 'ằ':
         case 'ẳ':
         case 'ẵ':
         case 'ặ':
         case 'â':
         case 'ấ':
         case 'ầ':
         case 'ẩ':
         case 'ẫ':
         case 'ậ':
            c = 'a';
            break;
         case 'b':
         // Every char without a case of its own, 'b' included, lands here and is kept as it is,
         // except the two forms of d with a stroke.
         default:
            if (c == 'đ') {
               c = 'd';
            } else if (c == 'Đ') {
               c = 'D';
            }
            break;
         case 'A':
         case 'Á':
         case 'À':
         case 'Ả':
         case 'Ã':
         case 'Ạ':
         case 'Ă':
         case 'Ắ':
         case 'Ằ':
         case 'Ẳ':
         case 'Ẵ':
         case 'Ặ':
         case 'Â':
         case 'Ấ':
         case 'Ầ':
         case 'Ẩ':
         case 'Ẫ':
         case 'Ậ':
            c = 'A';
            break;
         case 'e':
         case 'é':
         case 'è':
         case 'ẻ':
         case 'ẽ':
         case 'ẹ':
         case 'ê':
         case 'ế':
         case 'ề':
         case 'ể':
         case 'ễ':
         case 'ệ':
            c = 'e';
            break;
         case 'E':
         case 'É':
         case 'È':
         case 'Ẻ':
         case 'Ẽ':
         case 'Ẹ':
         case 'Ê':
         case 'Ế':
         case 'Ề':
         case 'Ể':
         case 'Ễ':
         case 'Ệ':
            c = 'E';
            break;
         case 'i':
         case 'í':
         case 'ì':
         case 'ỉ':
         case 'ĩ':
         case 'ị':
            c = 'i';
            break;
         case 'I':
         case 'Í':
         case 'Ì':
         case 'Ỉ':
         case 'Ĩ':
         case 'Ị':
            c = 'I';
            break;
         case 'o':
         case 'ó':
         case 'ò':
         case 'ỏ':
         case 'õ':
         case 'ọ':
         case 'ô':
         case 'ố':
         case 'ồ':
         case 'ổ':
         case 'ỗ':
         case 'ộ':
         case 'ơ':
         case 'ớ':
         case 'ờ':
         case 'ở':
         case 'ỡ':
         case 'ợ':
            c = 'o';
            break;
         case 'u':
         case 'ú':
         case 'ù':
         case 'ủ':
         case 'ũ':
         case 'ụ':
         case 'ư':
         case 'ứ':
         case 'ừ':
         case 'ử':
         case 'ữ':
         case 'ự':
            c = 'u';
            break;
         case 'y':
         case 'ý':
         case 'ỳ':
         case 'ỷ':
         case 'ỹ':
         case 'ỵ':
            c = 'y';
            break;
         case 'Y':
         case 'Ý':
         case 'Ỳ':
         case 'Ỷ':
         case 'Ỹ':
         case 'Ỵ':
            c = 'Y';
            break;
         case 'O':
         case 'Ó':
         case 'Ò':
         case 'Ỏ':
         case 'Õ':
         case 'Ọ':
         case 'Ô':
         case 'Ố':
         case 'Ồ':
         case 'Ổ':
         case 'Ỗ':
         case 'Ộ':
         case 'Ơ':
         case 'Ớ':
         case 'Ờ':
         case 'Ở':
         case 'Ỡ':
         case 'Ợ':
            c = 'O';
            break;
         case 'U':
         case 'Ú':
         case 'Ù':
         case 'Ủ':
         case 'Ũ':
         case 'Ụ':
         case 'Ư':
         case 'Ứ':
         case 'Ừ':
         case 'Ử':
         case 'Ữ':
         case 'Ự':
            c = 'U';
         }

         output.append(c);
      }

      return output.toString();
   }

   private String readUtf8Resource(String path) {
      StringBuffer strb = new StringBuffer(512);

      try {
         int[] surrogates = new int[2];
         int code = -1;
         int pos = 0;
         // When the resource is missing, is is null, so readCodePoint returns -1 at once and
         // nothing is appended.
         InputStream is = this.getClass().getResourceAsStream(path);

         while((code = readCodePoint(is)) != -1) {
            // pos counts decoded code points, not bytes, so a BOM is dropped only when it is the
            // first code point decoded.
            ++pos;
            if (code <= '\uffff') {
               // skip a leading byte order mark
               if (pos != 1 || code != '\ufeff') {
                  strb.append((char)code);
               }
            } else {
               // code points above the BMP become a UTF-16 surrogate pair
               surrogates[0] = 55296 | ((code >> 16 & 31) - 1) << 6 | code >> 10 & 63;
               // For U+1F600 the high unit comes out as 0xD83D, and the low unit as 0xDE00, which
               // carries the low ten bits of the code point.
               surrogates[1] = '\udc00' | code & 1023;
               strb.append((char)surrogates[0]);
               strb.append((char)surrogates[1]);
            }
         }

         is.close();
      } catch (Exception e) {
         System.out.println(e.getMessage());
      }

      return new String(strb);
   }

   // decodes one UTF-8 sequence; -1 at end of stream or on a missing stream
   private static int readCodePoint(InputStream is) {
      if (is == null) {
         return -1;
      } else {
         int codePoint = -1;
         byte loops = 0;
         boolean gotValue = false;

         try {
            int code;
            while(!gotValue && (code = is.read()) != -1) {
               // A continuation byte has the form 10xxxxxx, and its six bits fill the next slot
               // down from the lead byte. For the bytes C3 A9, the lead byte gives 3 << 6 = 192
               // with one byte still to come. A9 then adds 41, giving 233, which is U+00E9.
               if (loops > 0 && (code & 192) == 128) {
                  --loops;
                  codePoint |= (code & 63) << loops * 6;
                  if (loops == 0) {
                     gotValue = true;
                  }
               } else {
                  // Any byte that is not an expected continuation restarts decoding and drops an
                  // unfinished sequence. A stray continuation byte, or any byte from F8 up,
                  // matches no branch and is skipped.
                  loops = 0;
                  codePoint = 0;
                  if ((code & 128) == 0) {
                     codePoint = code;
                     gotValue = true;
                  } else if ((code & 224) == 192) {
                     loops = 1;
                     codePoint = (code & 31) << 6;
                  } else if ((code & 240) == 224) {
                     loops = 2;
                     codePoint = (code & 15) << 12;
                  } else if ((code & 248) == 240) {
                     loops = 3;
                     codePoint = (code & 7) << 18;
                  }
               }
            }
         } catch (Exception e) {
            System.out.println(e.toString());
         }

         // If the stream ends, or a read throws, in the middle of a sequence, the result is -1 and
         // the partial character is dropped.
         return gotValue ? codePoint : -1;
      }
   }

   /**
    * Splits at each '\n' into count + 1 strings, so "a\nb\n" gives "a", "b" and "". Each line
    * before the last is trimmed, which also drops the '\r' of CRLF endings. The last line is kept
    * untrimmed.
    */
   private static String[] splitLines(String str, char endl) {
      int lenght = 0;

      for(int i = 0; i < str.length(); ++i) {
         if (str.charAt(i) == '\n') {
            ++lenght;
         }
      }

      ++lenght;
      String[] line = new String[lenght];
      int cur = 0;
      lenght = 0;

      for(int i = 0; i < str.length(); ++i) {
         if (str.charAt(i) == '\n') {
            // No newline lies between cur and i, so this search always finds the newline at i
            // itself.
            int end = str.indexOf('\n', cur);
            line[lenght] = str.substring(cur, end).trim();
            ++lenght;
            cur = end + 1;
         }
      }

      line[lenght] = str.substring(cur, str.length());
      return line;
   }
}
