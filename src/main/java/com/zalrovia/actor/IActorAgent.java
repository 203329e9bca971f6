/*
 * Agent contract: bindKey gives the registry key and onMessage receives the delivered messages.
 */
package com.zalrovia.actor;

import com.zalrovia.actor.message.AbstractActorMessage;

public interface IActorAgent {

    long bindKey();

    void onMessage(AbstractActorMessage message);
}
