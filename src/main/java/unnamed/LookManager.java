package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * Holds the theme the styles start from and the words of the toolkit. A style reads the theme
 * keys bgColor and fgColor (hex), transparency, margin and padding, each after its prefix: none
 * for a widget, "sel#" for a focused one, "Title." for titles and soft keys.
 */
public final class LookManager {
   private static final LookManager instance = new LookManager();
   private final Renderer renderer = new Renderer();
   private Hashtable bundle = new Hashtable();
   private Hashtable themeProps = new Hashtable();

   public static LookManager getInstance() {
      return instance;
   }

   public final Renderer getRenderer() {
      return this.renderer;
   }

   public final void setResourceBundle(Hashtable bundle) {
      this.bundle = bundle;
   }

   public final void setThemeProps(Hashtable themeProps) {
      this.themeProps = themeProps;
   }

   final String localize(String key) {
      String word = (String)this.bundle.get(key);
      return word == null ? key : word;
   }

   final Style createStyle(String prefix) {
      return new Style(this.getInt(prefix + "bgColor", 16, 16777215), this.getInt(prefix + "fgColor", 16, 0), this.getInt(prefix + "transparency", 10, 0), this.getInt(prefix + "margin", 10, 0), this.getInt(prefix + "padding", 10, 0), new TextFont(Font.getDefaultFont()));
   }

   private int getInt(String key, int radix, int fallback) {
      String value = (String)this.themeProps.get(key);
      return value == null ? fallback : Integer.parseInt(value, radix);
   }
}
