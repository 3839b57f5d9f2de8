/*
 * Iterable over MutableData whose iterator() builds a fresh MutableDataIterator around this object
 * on each call.
 */
package unnamed;

import com.google.firebase.database.MutableData;

import java.util.Iterator;

public class MutableDataIterable implements Iterable<MutableData>
{
	public MutableDataIterable(MutableData data)
	{
		
	}

	@Override public Iterator<MutableData> iterator() 
	{
		return new MutableDataIterator(this);
	}
}
