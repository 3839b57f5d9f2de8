/*
 * An iterator that is always empty: hasNext is false from the start, and next throws
 * NoSuchElementException, as the Iterator contract asks when no element remains.
 */
package unnamed;

import com.google.firebase.database.MutableData;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of a MutableDataIterable, which stands for data with no children: it yields nothing.
 */
class MutableDataIterator implements Iterator<MutableData>
{
	final MutableDataIterable iterable;

	MutableDataIterator(MutableDataIterable i)
	{
		this.iterable = i;
	}

	@Override public boolean hasNext() { return false; }
	@Override public MutableData next() { throw new NoSuchElementException(); }
	/**
	 * Removal is not supported; iteration is read-only.
	 */
	@Override public void remove() { throw new UnsupportedOperationException("remove called on immutable collection"); }
}
