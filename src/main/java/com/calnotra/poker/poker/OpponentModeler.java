/*
 * Answers hand-strength estimates for a table state by passing that state, together with the
 * stored database handle, to OpponentsTable.getRetrieve.
 */
package com.calnotra.poker.poker;

import com.calnotra.poker.database.PokerDatabaseDAO;
import com.calnotra.poker.model.OpponentsTable;
import com.calnotra.poker.object.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpponentModeler {
    private final OpponentsTable opponentsTable;
	/**
	 * Keyed by User, so lookups rely on User's equals and hashCode.
	 */
	private final Map<User, List<ContextAggregate>> aggregatesByUser = new HashMap<>();
    private PokerDatabaseDAO database;

    public OpponentModeler(OpponentsTable opponentsTable, PokerDatabaseDAO database) {
        this.opponentsTable = opponentsTable;
        this.database = database;
    }

	/**
	 * @return ModelResult for hand strength.
	 */
	public ModelResult getEstimatedHandStrength(ContextAction tableState) {
		// Called on the class, not on the opponentsTable field.
		return OpponentsTable.getRetrieve(tableState, this.database);
	}
}
