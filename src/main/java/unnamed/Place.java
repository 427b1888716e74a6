package unnamed;

/**
 * A place the combos offer: its name, its type (such as university or station) and the keyword,
 * in capitals without accents, that its bus stops hold.
 */
public final class Place {
   private final String name;
   private final String type;
   private final String keyword;

   public Place(String name, String type, String keyword) {
      this.name = name;
      this.type = type;
      this.keyword = keyword;
   }

   public final String getName() {
      return this.name;
   }

   public final String getType() {
      return this.type;
   }

   public final String getKeyword() {
      return this.keyword;
   }
}
