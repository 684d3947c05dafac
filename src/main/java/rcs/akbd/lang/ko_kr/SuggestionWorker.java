/*
 * Holds one pending suggestion request (mode, query, candidates) for its owning automaton, runs it
 * against the owner's dictionary, and passes the results to the service. Each setter overwrites
 * the previous request, and run reads each field once at its start.
 */
package rcs.akbd.lang.ko_kr;

import rcs.akbd.inf.IService;
import rcs.akbd.util.Svc;

final class SuggestionWorker implements Runnable {
	final KoreanAutomata owner;

	SuggestionWorker(KoreanAutomata owner) {
		this.owner = owner;
	}

	int mode;
	String query;
	String [] candidates;

	static final int MODE_SINGLE = 0;
	static final int MODE_CANDIDATES = 1;
	static final int MODE_PREFIX = 2;

	void setSingleQuery(int mode, String query) {
		this.mode = mode;
		this.query = query;
		candidates = null;
	}
	void setCandidates(int mode, String [] candidates) {
		this.mode = mode;
		// Entry 1 of the candidates array becomes the query, so the array needs at least two
		// slots.
		if (candidates != null && candidates[1] != null) {
			this.query = candidates[1];
		} else {
			this.query = null;
		}
		this.candidates = candidates;
	}
	/**
	 * Does nothing when there is no service instance or the mode is not one of the three
	 * constants.
	 */
	public void run() {
		int NM = mode;	// 새 모드.
		String NQ = query; // 새 쿼리.
		String [] NC = candidates; // 새 후보열.
		IService svc = Svc.getInstance();
		if (svc != null) {
			if (NM == MODE_SINGLE) {
				svc.updateSgts(owner.dictionary.findWordsByJamo(NQ));
			} else if (NM == MODE_CANDIDATES) {
				svc.updateSgts(owner.dictionary.learnWordPair(NC));
			} else if (NM == MODE_PREFIX) {
				svc.updateSgts(owner.dictionary.findFollowingWords(NQ));
			}
		}
	}
}
