/*
 * Stand-in for Firestore's Query (see FirebaseFirestore): evaluates whereGreaterThanOrEqualTo,
 * orderBy and limit over the collection's documents, and keeps snapshot listeners told of each
 * change.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The metadataChanges argument to addSnapshotListener is ignored here, and each run() reads the
 * collection's documents as they are at that moment.
 */
public class Query {
    public enum Direction {ASCENDING, DESCENDING}

    final FirebaseFirestore firestore;
    final String path;
    private String filterField;
    private Object filterValue;
    private String orderField;
    private Direction direction = Direction.ASCENDING;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filterField = filterField;
        query.filterValue = filterValue;
        query.orderField = orderField;
        query.direction = direction;
        query.limit = limit;
        return query;
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        Query query = copy();
        query.filterField = field;
        query.filterValue = value;
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /**
     * This accepts zero and any negative number, and a negative number means no limit; Firestore
     * throws IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    /**
     * Numbers compare with numbers, strings with strings and booleans with booleans; values of
     * other kinds never match a filter, as in Firestore. Null when the two cannot be compared.
     */
    private static Integer compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return null;
    }

    /** The documents that match now, in the query's order. */
    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
            Map<String, Object> data = document.getValue();
            if (filterField != null) {
                Integer order = compare(data.get(filterField), filterValue);
                if (order == null || order < 0) {
                    continue;
                }
            }
            // ordering by a field leaves out the documents that lack it
            if (orderField != null && data.get(orderField) == null) {
                continue;
            }
            result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path, document.getKey()), data));
        }
        // documents with equal values, and all of them when there is no orderBy, go by id
        Comparator<QueryDocumentSnapshot> order = new Comparator<QueryDocumentSnapshot>() {
            @Override
            public int compare(QueryDocumentSnapshot a, QueryDocumentSnapshot b) {
                if (orderField != null) {
                    // When the order field holds values of different kinds, compare gives null and
                    // the documents fall back to id order; Firestore orders by kind instead,
                    // putting booleans before numbers before strings.
                    Integer byField = Query.compare(a.get(orderField), b.get(orderField));
                    if (byField != null && byField != 0) {
                        return byField;
                    }
                }
                return a.getId().compareTo(b.getId());
            }
        };
        Collections.sort(result, direction == Direction.DESCENDING ? Collections.reverseOrder(order) : order);
        if (limit >= 0 && result.size() > limit) {
            return new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        Listener registration = new Listener(listener);
        firestore.listeners.add(registration);
        registration.refresh();
        return registration;
    }

    /** One live query: sends the first result, then each change of it, until removed. */
    class Listener implements ListenerRegistration {
        private final EventListener<QuerySnapshot> listener;
        private List<QueryDocumentSnapshot> shown;

        Listener(EventListener<QuerySnapshot> listener) {
            this.listener = listener;
        }

        Query query() {
            return Query.this;
        }

        void refresh() {
            firestore.mainThread.post(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }

        /**
         * Only ADDED and REMOVED changes are made. A document that stays in the result but changes
         * its fields or its position gives no change at all, where Firestore reports it as
         * MODIFIED.
         */
        private void deliver() {
            if (!firestore.listeners.contains(this)) {
                return;
            }
            List<QueryDocumentSnapshot> now = run();
            List<DocumentChange> changes = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            if (shown != null) {
                for (QueryDocumentSnapshot document : shown) {
                    ids.add(document.getId());
                }
                // removals first, each index counted after the ones before it
                for (QueryDocumentSnapshot document : shown) {
                    if (!contains(now, document.getId())) {
                        int oldIndex = ids.indexOf(document.getId());
                        ids.remove(oldIndex);
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, oldIndex, -1));
                    }
                }
            }
            for (int i = 0; i < now.size(); i++) {
                if (!ids.contains(now.get(i).getId())) {
                    ids.add(i, now.get(i).getId());
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, now.get(i), -1, i));
                }
            }
            if (shown != null && changes.isEmpty()) {
                return;
            }
            shown = now;
            listener.onEvent(new QuerySnapshot(changes), null);
        }

        private boolean contains(List<QueryDocumentSnapshot> documents, String id) {
            for (QueryDocumentSnapshot document : documents) {
                if (document.getId().equals(id)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void remove() {
            firestore.listeners.remove(this);
        }
    }
}
