/*
 * Loads a resource file into lookup tables once, and the getters then serve entries from those
 * tables. open reads the whole file, splits it into lines and files each line by its kind. Fonts
 * are built while loading. Images are kept only as paths and read again on each getImage call.
 * Localisation bundles and themes share one table of tables, keyed by kind and name.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A resource file: UTF-8 text, one entry a line, "kind name value", '#' starting a comment.
 * "image name /path" names an image file beside it; "font name style size" an lcdui system font;
 * "l10n id/locale key=word" and "theme name key=value" add one key to a bundle or a theme.
 */
public final class Resources {
   private final Hashtable images = new Hashtable();
   private final Hashtable fonts = new Hashtable();
   /**
    * Keyed by kind, a space and name, such as "theme dark"; each value maps the entries' keys to
    * their words or values.
    */
   private final Hashtable tables = new Hashtable();
   private final Vector themeNames = new Vector();

   public static Resources open(String path) throws IOException {
      Resources resources = new Resources();
      StringSplitter splitter = new StringSplitter();
      String[] lines = splitter.split('\n', new String(read(path), "UTF-8"));
      for(int i = 0; i < lines.length; ++i) {
         String line = lines[i].trim();
         if (line.length() == 0 || line.charAt(0) == '#') {
            continue;
         }

         // For "font small 0 8", nameStart is 5 and valueStart is 11, giving kind "font", name
         // "small" and value "0 8". A line with fewer than two spaces throws
         // StringIndexOutOfBoundsException.
         int nameStart = line.indexOf(' ') + 1;
         int valueStart = line.indexOf(' ', nameStart) + 1;
         String kind = line.substring(0, nameStart - 1);
         String name = line.substring(nameStart, valueStart - 1);
         String value = line.substring(valueStart);
         if (kind.equals("image")) {
            resources.images.put(name, value);
         } else if (kind.equals("font")) {
            String[] font = splitter.split(' ', value);
            // Style and size are lcdui Font constants, so "0 8" gives a plain, small font; the
            // face is always the system face.
            resources.fonts.put(name, new TextFont(Font.getFont(Font.FACE_SYSTEM, Integer.parseInt(font[0]), Integer.parseInt(font[1]))));
         } else {
            if (kind.equals("theme") && !resources.themeNames.contains(name)) {
               resources.themeNames.addElement(name);
            }

            // Splits at the first '='; the part after it keeps any spaces, and a value with no '='
            // throws.
            int equals = value.indexOf('=');
            resources.getTable(kind + " " + name).put(value.substring(0, equals), value.substring(equals + 1));
         }
      }

      return resources;
   }

   private static byte[] read(String path) throws IOException {
      InputStream in = Resources.class.getResourceAsStream(path);
      if (in == null) {
         throw new IOException("missing resource " + path);
      }

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      // Reads the whole stream into memory in 1024-byte chunks.
      for(int count = in.read(buffer); count != -1; count = in.read(buffer)) {
         bytes.write(buffer, 0, count);
      }

      in.close();
      return bytes.toByteArray();
   }

   /**
    * Creates and stores an empty table on first use, so an unknown bundle or theme yields an empty
    * table, not null.
    */
   private Hashtable getTable(String key) {
      Hashtable table = (Hashtable)this.tables.get(key);
      if (table == null) {
         table = new Hashtable();
         this.tables.put(key, table);
      }

      return table;
   }

   public final Picture getImage(String name) {
      try {
         // Reads the file again on every call; an IOException comes back unchecked, keeping only
         // its message.
         return LazyPicture.of(read((String)this.images.get(name)));
      } catch (IOException e) {
         throw new RuntimeException(e.getMessage());
      }
   }

   public final TextFont getFont(String name) {
      return (TextFont)this.fonts.get(name);
   }

   public final Hashtable getL10N(String id, String locale) {
      return this.getTable("l10n " + id + "/" + locale);
   }

   /**
    * Theme names come in the order they first appear in the file, each once.
    */
   public final String[] getThemeResourceNames() {
      String[] names = new String[this.themeNames.size()];
      this.themeNames.copyInto(names);
      return names;
   }

   public final Hashtable getTheme(String name) {
      return this.getTable("theme " + name);
   }
}
