/*
 * Iterable of DataSnapshot that wraps a parent snapshot and an iterator of zzbpd nodes.
 * SnapshotIterator reads both to build child snapshots.
 */
package unnamed;

import com.google.android.gms.internal.zzbpd;
import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class SnapshotIterable implements Iterable<DataSnapshot>
{
	/**
	 * Every iterator returned by iterator() shares this one underlying iterator, so the nodes can
	 * be walked only once in total.
	 */
	final Iterator<zzbpd> iterator;
	final DataSnapshot snapshot;
	
	public SnapshotIterable(DataSnapshot snapshot, Iterator<zzbpd> iterator)
	{
		this.snapshot = snapshot;
		this.iterator = iterator;
	}
	
	@Override
	public Iterator<DataSnapshot> iterator() 
	{
		return new SnapshotIterator(this);
	}
}
