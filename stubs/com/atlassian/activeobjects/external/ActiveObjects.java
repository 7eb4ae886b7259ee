// Stand-in for the host's ActiveObjects service: hands on to an ActiveObjects EntityManager over Derby.
package com.atlassian.activeobjects.external;

import java.util.concurrent.Callable;

import net.java.ao.DBParam;
import net.java.ao.EntityManager;
import net.java.ao.Query;
import net.java.ao.RawEntity;
import net.java.ao.schema.UnderscoreFieldNameConverter;

public class ActiveObjects {
	private final EntityManager entityManager;

	/**
	 * Unlike the host's ActiveObjects, an interface the host implements, this stub opens its own
	 * EntityManager and migrates the given entities when constructed.
	 */
	@SafeVarargs
	public ActiveObjects(String jdbcUrl, Class<? extends RawEntity<?>>... entities) {
		entityManager = new EntityManager(jdbcUrl, "", "");
		entityManager.setFieldNameConverter(new UnderscoreFieldNameConverter(true));
		run(() -> {
			entityManager.migrate(entities);
			return null;
		});
	}

	public <T extends RawEntity<K>, K> T create(Class<T> type, DBParam... params) {
		return run(() -> entityManager.create(type, params));
	}

	public void delete(RawEntity<?>... entities) {
		run(() -> {
			entityManager.delete(entities);
			return null;
		});
	}

	public <T extends RawEntity<K>, K> T[] find(Class<T> type, Query query) {
		return run(() -> entityManager.find(type, query));
	}

	private static <T> T run(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
