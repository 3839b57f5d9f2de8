/*
 * Runnable that calls purgeOutstandingWrites on the object FirebaseDatabase.a returns for the held
 * database.
 */
package unnamed;

import com.google.firebase.database.FirebaseDatabase;

public class PurgeWritesRunnable implements Runnable
{
	final FirebaseDatabase self;
	public PurgeWritesRunnable(FirebaseDatabase self)
	{
		this.self = self;
	}
	
	@Override public void run()
	{
		FirebaseDatabase.a(this.self).purgeOutstandingWrites();
	}
}
