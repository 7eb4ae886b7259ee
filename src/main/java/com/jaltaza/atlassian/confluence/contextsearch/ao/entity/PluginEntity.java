/*
 * Base entity that gives every extending table an auto-incremented, non-null long primary key in
 * column id.
 */
package com.jaltaza.atlassian.confluence.contextsearch.ao.entity;

import net.java.ao.RawEntity;
import net.java.ao.schema.AutoIncrement;
import net.java.ao.schema.NotNull;
import net.java.ao.schema.PrimaryKey;

public interface PluginEntity extends RawEntity<Long>
{
    @AutoIncrement
    @NotNull
    @PrimaryKey("id")
    public long getId();
}
