/*
 * Single service type that combines the queries, the channel-user calls and the play operations.
 */
package com.garvato.business.template

interface TemplateCore : TemplateQuery, ChannelUserApi, TemplatePlayApi
