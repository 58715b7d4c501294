/*
 * OffsetProvider whose offset is read from owner on every call, so it follows later changes to
 * owner.offset.
 */
package unnamed;

public final class OffsetSource extends OffsetProvider {

   public final LayoutNodeState owner;

   public OffsetSource(LayoutNodeState owner, NodeEntry entry) {
      super(entry);
      this.owner = owner;
   }

   @Override
   public final long getOffset() {
      return this.owner.offset;
   }
}
