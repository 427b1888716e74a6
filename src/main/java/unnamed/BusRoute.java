package unnamed;

/**
 * One bus route: its number (the name), the route's name (the detail), the stops each way joined
 * by '-', and a note with the details.
 */
public final class BusRoute {
   private final String name;
   private final String detail;
   private final String outboundStops;
   private final String returnStops;
   private final String note;

   public BusRoute(String name, String detail, String outboundStops, String returnStops, String note) {
      this.name = name;
      this.detail = detail;
      this.outboundStops = outboundStops;
      this.returnStops = returnStops;
      this.note = note;
   }

   public final String getName() {
      return this.name;
   }

   public final String getDetail() {
      return this.detail;
   }

   public final String getOutboundStops() {
      return this.outboundStops;
   }

   public final String getReturnStops() {
      return this.returnStops;
   }

   public final String getNote() {
      return this.note;
   }
}
