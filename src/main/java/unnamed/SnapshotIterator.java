/*
 * Turns each zzbpd node from the iterable's underlying iterator into a DataSnapshot for the
 * matching child. hasNext and next delegate to that iterator, and remove always throws.
 */
package unnamed;

import com.google.android.gms.internal.zzboz;
import com.google.android.gms.internal.zzbpd;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

class SnapshotIterator implements Iterator<DataSnapshot> 
{
	final SnapshotIterable iterable;

	SnapshotIterator(SnapshotIterable i) 
	{
		this.iterable = i;
	}

	public DataSnapshot nextSnapshot() 
	{
		zzbpd node = iterable.iterator.next();
		
		// The child key is the node's zzZz() as a string. The node's zzUY() goes through zzboz.zzn
		// to form the second constructor argument.
		return new DataSnapshot(DataSnapshot.a(iterable.snapshot).child(node.zzZz().asString()), zzboz.zzn(node.zzUY()));
	}

	@Override public boolean hasNext() { return iterable.iterator.hasNext(); }
	@Override public DataSnapshot next() { return nextSnapshot(); }
	@Override public void remove() { throw new UnsupportedOperationException("remove called on immutable collection"); }
}
